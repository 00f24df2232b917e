/*
 * Reports a measured transfer of bytes over elapsedMs at a bitrate as a bandwidth-estimate event
 * through the analytics collector held by a SessionHandle. When run, it builds the event time from
 * the tracker's queue of media periods, then sends the event with that time.
 */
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
    public final int elapsedMs;
    public final long bytes;
    public final long bitrate;

    public ResultPoster(SessionHandle handle, int elapsedMs, long bytes, long bitrate) {
        this.handle = handle;
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
        this.bitrate = bitrate;
    }

    @Override
    public final void run() {
        EventCollector collector = handle.collector;
        Dispatcher queueTracker = collector.tracker;
        // An empty queue passes null, so the event time carries no media period; otherwise the
        // queue's most recently added Fragment is used.
        EventTime eventTime = collector.eventTimeFor(
                ((ImmutableList) queueTracker.queue).isEmpty()
                        ? null
                        : (Fragment)
                                Iterables.getLast(
                                        (ImmutableList) queueTracker.queue));
        collector.sendEvent(
                eventTime,
                1006,
                new BandwidthEstimateEvent(eventTime, elapsedMs, bytes, bitrate));
    }
}
