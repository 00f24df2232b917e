// Stand-in for the media library's default renderer set; no decoders run here, so it has no renderers.
package playback;

import android.content.Context;
import android.os.Handler;

public class DefaultRendererProvider implements RendererProvider {
    public final Context context;

    public DefaultRendererProvider(Context context) {
        this.context = context;
    }

    public PlaybackRenderer[] createRenderers(Handler handler, PlaybackListener videoListener, PlaybackListener audioListener,
                                              PlaybackListener textListener, PlaybackListener metadataListener) {
        return new PlaybackRenderer[0];
    }
}
