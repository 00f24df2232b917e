/*
 * Writes warning messages to the Android log under a given tag.
 */
package app.media.util;

import android.util.Log;

public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
