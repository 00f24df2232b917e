/*
 * Runs as a CriticalSection. execute first stores the event for its destination through the
 * scheduler's guard, then schedules upload attempt 1 without forcing it.
 */
package app.dispatch2;

import app.sync.CriticalSection;

import store.EventStore;

import transport.Destination;
import transport.Event;

/** Runs under the store's guard: kind 0 persists the event and schedules its first upload attempt. */
public final class GuardedTask implements CriticalSection {
    public final EventScheduler scheduler;
    public final Destination destination;
    public final Event event;
    public final int kind;

    public GuardedTask(EventScheduler scheduler, Destination destination, Event event, int kind) {
        this.scheduler = scheduler;
        this.destination = destination;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        ((EventStore) scheduler.guard).persist(destination, event);
        // Scheduling comes after persist so that the scheduled work finds the event already
        // stored. Under SqliteEventStore.runGuarded, both steps share one transaction.
        scheduler.workScheduler.schedule(destination, 1, false);
        return null;
    }
}
