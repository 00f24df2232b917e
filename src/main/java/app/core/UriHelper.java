/*
 * Returns the given Uri unchanged.
 */
package app.core;

import android.net.Uri;

public final class UriHelper {
    public static Uri resolve(Uri uri) {
        return uri;
    }
}
