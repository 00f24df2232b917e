package nativeload;

import android.util.Log;

import java.util.Locale;

/** Loads native libraries, and logs its search. */
public class NativeLibraryLoader {
    public void log(String format, Object... args) {
        Log.d("NativeLibraryLoader", String.format(Locale.US, format, args));
    }
}
