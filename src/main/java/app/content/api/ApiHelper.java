/*
 * Creates a platform ContentInfo.Builder from clip data and a source value, and sets flags on a
 * builder; each method calls the platform API directly.
 */
package app.content.api;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ApiHelper {
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void applyFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
