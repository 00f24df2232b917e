package content;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content received by a view, as the framework's ContentInfo and its parts.
 */
public interface ContentInfoSource {
    int getFlags();

    ClipData getClip();

    int getSource();

    ContentInfo getContentInfo();
}
