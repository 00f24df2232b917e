package app.dispatch2;

import transport.Destination;

/** Schedules upload attempts for a destination. */
public interface WorkScheduler {
    void schedule(Destination destination, int attemptNumber, boolean force);
}
