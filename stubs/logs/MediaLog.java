// Stand-in for the media library's logger.
package logs;

import android.util.Log;

public final class MediaLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
