package remote;

import backend.Backend;

import transport.Event;

/** A backend that decorates events before they are stored. */
public interface RemoteBackend extends Backend {
    Event decorate(Event event);
}
