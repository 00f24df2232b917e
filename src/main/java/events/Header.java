package events;

import priorities.Priority;

/**
 * A transport context: the backend that takes a group of events, their priority and the
 * backend's extras. It is also the scheduler's Destination and the store's TransportContext.
 */
public final class Header extends transport.Destination implements app.transport.TransportContext {
    public final Priority priority;
    public final byte[] extras;

    public Header(String backendName, Priority priority, byte[] extras) {
        super(backendName);
        this.priority = priority;
        this.extras = extras;
    }

    public static transport.ContextBuilder builder() {
        return new transport.ContextBuilder();
    }
}
