package store;

import app.sync.CriticalSection;

import sync.SyncGuard;

import transport.Destination;
import transport.Event;

/** Stores transport events; runGuarded runs a section inside one transaction. */
public interface EventStore extends SyncGuard {
    void persist(Destination destination, Event event);

    Object runGuarded(CriticalSection section);
}
