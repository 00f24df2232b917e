package app.bridge2;

import android.os.Handler;

import t3.e0_2;

import z2.b0_2;
import z2.d0_2;
import z2.f0_2;
import z2.m_2;

/**
 * Forwards a fixed position to the event handler of the renderer of the message's player.
 */
public final class PositionUpdateListener implements t2.i {

    public final long position;

    public PositionUpdateListener(long position) {
        this.position = position;
    }

    @Override
    public void a(Object o) {
        b0_2 message = (b0_2) o;

        d0_2 player = message.b;
        // Only act when this is the player's current message.
        if (message.equals(player.j)) {
            u.k_2 rendererHolder = player.n;
            if (rendererHolder != null) {
                f0_2 renderer = (f0_2) rendererHolder.X;
                // Q1 is set even when there is no event handler. The position is then not posted.
                renderer.Q1 = true;

                e0_2 eventDispatcher = renderer.F1;
                Handler eventHandler = eventDispatcher.a;
                if (eventHandler != null) {
                    eventHandler.post(new m_2(eventDispatcher, position));
                }

            }
        }
    }
}
