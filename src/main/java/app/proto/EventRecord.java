package app.proto;

// A log event's built content, tagged with its kind.
public class EventRecord {
    public final Object value;
    public final int tag;

    public EventRecord(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
