// Stand-in for the camera library's logger.
package app.dispatch;

import android.util.Log;

public final class CameraLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
