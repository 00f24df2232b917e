// Stand-in for the camera library's logger.
package a0;

public final class Logger {
    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
