/*
 * Builds a renderer array from a handler and four listeners: video, audio, text and metadata.
 */
package playback;

import android.os.Handler;

public interface RendererProvider {
    PlaybackRenderer[] createRenderers(Handler handler, PlaybackListener videoListener, PlaybackListener audioListener,
                                       PlaybackListener textListener, PlaybackListener metadataListener);
}
