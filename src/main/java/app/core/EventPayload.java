package app.core;

/**
 * The details carried by a log event.
 */
public class EventPayload {
    public final wrappers.Holder details;

    public EventPayload(wrappers.Holder details) {
        this.details = details;
    }
}
