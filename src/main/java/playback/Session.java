package playback;

import analytics.EventCollector;

/** A playback session with its analytics collector. */
public class Session {
    public final EventCollector collector;

    public Session(EventCollector collector) {
        this.collector = collector;
    }
}
