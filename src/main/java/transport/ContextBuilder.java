/*
 * A fluent builder: setBackendName returns the builder for chaining, and build hands backend name,
 * priority and extras to a new events.Header, with any unset field passed as null.
 */
package transport;

import priorities.Priority;

/** Builds a transport context. */
public final class ContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public events.Header build() {
        return new events.Header(backendName, priority, extras);
    }
}
