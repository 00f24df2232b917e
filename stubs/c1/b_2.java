// Stand-in for a font library's typeface callback.
package c1;

public interface b_2 {
    void f(android.graphics.Typeface typeface);
}
