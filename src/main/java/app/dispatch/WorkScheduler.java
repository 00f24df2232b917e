/*
 * Schedules work for a transport context, with an attempt number and a force flag.
 */
package app.dispatch;

import app.transport.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext context, int attemptNumber, boolean force);
}
