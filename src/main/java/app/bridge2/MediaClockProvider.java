/*
 * Supplies playback position and parameters from either a standalone clock or one renderer's media
 * clock. G and l read the standalone clock while usingStandaloneClock is set, and the media clock
 * otherwise. enableRendererClock adopts a renderer's clock and passes it the current parameters. A
 * second constructor instead uses the same fields as engine-creation options.
 */
package app.bridge2;

import t2.z_2;

import x2.g1_2;
import x2.i0_2;
import x2.n0_2;
import x2.n1_2;

import z2.f0_2;

public final class MediaClockProvider implements n0_2 {
    public Object mediaClock;

    public final Object standaloneClock;

    public Object player;

    public Object activeRenderer;

    public boolean usingStandaloneClock;

    public boolean started;

    public MediaClockProvider(i0_2 player, z_2 clock) {
        this.player = player;
        this.standaloneClock = new n1_2(clock);
        this.usingStandaloneClock = true;
    }

    @Override
    public void F(q2.i0_2 playbackParameters) {
        n0_2 mediaClock = (n0_2) this.mediaClock;
        if (mediaClock != null) {
            mediaClock.F(playbackParameters);
            // The parameters are read back, so the standalone clock ends up with what the media
            // clock actually adopted, not what was requested.
            playbackParameters = mediaClock.x();
        }
        ((n1_2) standaloneClock).F(playbackParameters);
    }

    @Override
    public long G() {
        if (usingStandaloneClock) {
            return ((n1_2) standaloneClock).G();
        } else {
            n0_2 mediaClock = (n0_2) this.mediaClock;
            return mediaClock.G();
        }
    }

    public void enableRendererClock(g1_2 renderer) throws x2.k_2 {
        n0_2 rendererMediaClock = renderer.C();
        // Enabling the clock that is already active does nothing. A null clock is ignored.
        if (rendererMediaClock != null && rendererMediaClock != mediaClock) {
            if (mediaClock != null) {
                // Only one renderer clock may be active at a time. A different second clock fails
                // with type 2 and code 1000.
                throw new x2.k_2(2,
                        new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
            }
            mediaClock = rendererMediaClock;
            activeRenderer = renderer;
            // The new clock takes over the standalone clock's playback parameters.
            q2.i0_2 playbackParameters = ((n1_2) standaloneClock).b0;
            ((f0_2) rendererMediaClock).F(playbackParameters);
        }
    }

    @Override
    public boolean l() {
        if (usingStandaloneClock) {
            // The standalone clock always reports false here.
            return false;
        } else {
            return ((n0_2) mediaClock).l();
        }
    }

    @Override
    public q2.i0_2 x() {
        // The renderer clock's parameters take priority whenever one has been adopted.
        return mediaClock != null ? ((n0_2) mediaClock).x() : ((n1_2) standaloneClock).b0;
    }

    // Holds the options for creating an engine; the context is kept in standaloneClock.
    public MediaClockProvider(ud.d_2 context) {
        usingStandaloneClock = true;
        started = false;
        standaloneClock = context;
    }
}
