/*
 * Keeps a store and a scheduler together as fixed object references.
 */
package app.messaging;

public class WorkInitializer {
    public final Object store;
    public final Object scheduler;

    public WorkInitializer(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
