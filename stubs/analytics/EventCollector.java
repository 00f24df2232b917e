// Stand-in for the media library's analytics collector: stamps events and hands them to listeners
// by event id.
package analytics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class EventCollector {
    public final tracking.QueueTracker tracker;
    public final HashMap<Integer, EventTime> eventTimes = new HashMap<>();
    public final List<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();

    public EventCollector(tracking.QueueTracker tracker) {
        this.tracker = tracker;
    }

    public EventTime currentEventTime() {
        return eventTimeFor(tracker == null ? null : tracker.playingPeriod);
    }

    public EventTime eventTimeFor(Object period) {
        return new EventTime(SystemClock.elapsedRealtime(), period);
    }

    public void send(int id, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) {
            listener.accept(id, event);
        }
    }

    public void sendEvent(EventTime time, int id, Object event) {
        eventTimes.put(id, time);
        send(id, event);
    }
}
