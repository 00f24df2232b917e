package app.camera.internal;

import android.os.Handler;

import analytics.EventCollector;

/**
 * Pairs an analytics collector with a Handler.
 */
public final class SessionHandle {

    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean started;
    public final Handler handler;
    public final EventCollector session;

    public SessionHandle(Handler handler, EventCollector session) {
        this.handler = handler;
        this.session = session;
    }
}
