/*
 * Writes debug and warning messages only when Log.isLoggable allows that level for the tag; other
 * messages are dropped.
 */
package app.dispatch;

import android.util.Log;

public class CameraLog {
    public static void debug(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }
}
