package dispatch;

import pelvanor.ObserverRenderer;

/** Kind 17: tells the renderer's session at which position playback moved again. */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ObserverRenderer renderer = (ObserverRenderer) target;
        renderer.session.resumedPositionUs = renderer.lastPositionUs;
    }
}
