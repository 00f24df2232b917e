// Stand-in for a font library's typeface callback.
package c1;

public interface TypefaceCallback {
    void onTypefaceRetrieved(android.graphics.Typeface typeface);
}
