package app.util;

import android.util.Log;

public final class DebugLog {
    public static void write(String tag, String message) {
        Log.d(tag, message);
    }
}
