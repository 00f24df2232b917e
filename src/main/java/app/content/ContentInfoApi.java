/*
 * Static helpers that forward extras and a link URI straight to a platform ContentInfo.Builder.
 */
package app.content;

import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoApi {
    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
