package analytics;

import android.os.SystemClock;

import java.util.HashMap;

import player.PlaybackSource;

import source.Fragment;

import tracking.Dispatcher;

/** Collects the player's analytics events, stamped with their media periods. */
public class EventCollector {
    public final PlaybackSource source;
    public final Dispatcher tracker = new Dispatcher();
    /** The last event sent under each event id. */
    public final HashMap<Integer, Object> events = new HashMap<>();

    public EventCollector(PlaybackSource source) {
        this.source = source;
    }

    public EventTime currentEventTime() {
        return eventTimeFor(tracker.playing);
    }

    public EventTime eventTimeFor(Fragment periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        events.put(eventId, event);
    }
}
