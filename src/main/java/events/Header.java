package events;

import priorities.Priority;

/** A transport context: the backend that takes a group of events, their priority and the backend's extras. */
public final class Header {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public Header(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static transport.ContextBuilder builder() {
        return new transport.ContextBuilder();
    }
}
