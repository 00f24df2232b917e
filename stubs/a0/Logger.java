// Stand-in for the camera library's logger.
package a0;

public final class Logger {
    public static void b(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
