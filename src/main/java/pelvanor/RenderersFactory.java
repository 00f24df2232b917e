package pelvanor;

import android.os.Handler;

import java.util.Arrays;

import playback.DefaultRendererProvider;
import playback.PlaybackListener;
import playback.PlaybackRenderer;
import playback.RendererProvider;

public final class RenderersFactory implements RendererProvider {
    public final PlayerSession source;

    public RenderersFactory(PlayerSession source) {
        this.source = source;
    }

    @Override
    public final PlaybackRenderer[] createRenderers(Handler handler, PlaybackListener videoListener,
                                                    PlaybackListener audioListener, PlaybackListener textListener,
                                                    PlaybackListener metadataListener) {
        PlayerSession source = this.source;
        PlaybackRenderer[] superRenderers = new DefaultRendererProvider(source.context)
                .createRenderers(handler, videoListener, audioListener, textListener, metadataListener);
        // The default renderers keep their order, and an ObserverRenderer is appended as the last
        // slot, so the array is one longer than the defaults.
        PlaybackRenderer[] copy = Arrays.copyOf(superRenderers, superRenderers.length + 1);
        copy[superRenderers.length] = new ObserverRenderer(source);
        return copy;
    }
}
