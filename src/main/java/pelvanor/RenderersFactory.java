/*
 * Builds the player's renderer array: the default provider's renderers for the session's context,
 * followed by one ObserverRenderer that shares the session.
 */
package pelvanor;

import android.os.Handler;

import java.util.Arrays;

import playback.DefaultRendererProvider;
import playback.PlaybackListener;
import playback.PlaybackRenderer;
import playback.RendererProvider;

public final class RenderersFactory implements RendererProvider {
    public final PlayerSession session;

    public RenderersFactory(PlayerSession session) {
        this.session = session;
    }

    @Override
    public final PlaybackRenderer[] createRenderers(Handler handler, PlaybackListener videoListener,
                                                    PlaybackListener audioListener, PlaybackListener textListener,
                                                    PlaybackListener metadataListener) {
        PlaybackRenderer[] defaultRenderers = new DefaultRendererProvider(session.context)
                .createRenderers(handler, videoListener, audioListener, textListener, metadataListener);
        // copyOf leaves the extra last slot null until the next line fills it. For example, 4
        // default renderers give an array of 5 with the observer at index 4.
        PlaybackRenderer[] copy = Arrays.copyOf(defaultRenderers, defaultRenderers.length + 1);
        copy[defaultRenderers.length] = new ObserverRenderer(session);
        return copy;
    }
}
