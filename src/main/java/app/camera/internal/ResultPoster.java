package app.camera.internal;

import analytics.EventCollector;
import analytics.EventTime;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import media.BandwidthEstimateEvent;

import source.Fragment;

import tracking.Dispatcher;

/**
 * Sends its values as event 1006 to the analytics collector of a
 * {@link SessionHandle}, stamped with the last queued media period.
 */
public final class ResultPoster implements Runnable {

    public final SessionHandle handle;
    public final int index;
    public final long timestamp;
    public final long frameTimestamp;

    public ResultPoster(SessionHandle handle, int index, long timestamp, long frameTimestamp) {
        this.handle = handle;
        this.index = index;
        this.timestamp = timestamp;
        this.frameTimestamp = frameTimestamp;
    }

    @Override
    public final void run() {
        EventCollector session = handle.session;
        Dispatcher queueTracker = session.tracker;
        // With an empty queue the event time gets a null media period; otherwise it is stamped
        // with the most recently queued period.
        EventTime parent = session.eventTimeFor(
                ((ImmutableList) queueTracker.queue).isEmpty()
                        ? null
                        : (Fragment)
                                Iterables.getLast(
                                        (ImmutableList) queueTracker.queue));
        // The same event time is passed both as the event stamp and inside the payload, so the two
        // always agree.
        session.sendEvent(
                parent,
                1006,
                new BandwidthEstimateEvent(parent, index, timestamp, frameTimestamp));
    }
}
