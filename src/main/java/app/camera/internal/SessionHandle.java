package app.camera.internal;

import android.os.Handler;

import analytics.AnalyticsCollector;

/**
 * Pairs an analytics collector with a Handler.
 */
public final class SessionHandle {

    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean started;
    public final Handler handler;
    public final AnalyticsCollector session;

    public SessionHandle(Handler handler, AnalyticsCollector session) {
        this.handler = handler;
        this.session = session;
    }
}
