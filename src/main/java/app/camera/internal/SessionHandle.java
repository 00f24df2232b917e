/*
 * Bundles a Handler with an analytics collector and a mutable released flag, so ResultPoster can
 * reach the collector through it.
 */
package app.camera.internal;

import android.os.Handler;

import analytics.EventCollector;

/**
 * Pairs an analytics collector with a Handler.
 */
public final class SessionHandle {

    public boolean released;
    public final Handler handler;
    public final EventCollector collector;

    public SessionHandle(Handler handler, EventCollector collector) {
        this.handler = handler;
        this.collector = collector;
    }
}
