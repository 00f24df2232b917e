package transport;

/** A transport event: its transport's name and when it happened. */
public class Event {
    public final String transportName;
    public final long eventMillis;

    public Event(String transportName, long eventMillis) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
    }
}
