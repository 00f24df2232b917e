/*
 * A builder for ContentInfoCompat: set the extras, flags and link URI, then call build.
 */
package app.content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentInfoCompat build();

    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setLinkUri(Uri uri);
}
