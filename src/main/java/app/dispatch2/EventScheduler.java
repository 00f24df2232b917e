package app.dispatch2;

import app.dispatch.WorkScheduler;

import backend.Backend;

import java.util.Map;
import java.util.logging.Logger;

import sync.SyncGuard;

/** Schedules transport events: each goes to its backend, then into the store, then to upload. */
public final class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    public final Map<String, Backend> backendRegistry;
    public final SyncGuard guard;
    public final WorkScheduler workScheduler;

    public EventScheduler(Map<String, Backend> backendRegistry, SyncGuard guard, WorkScheduler workScheduler) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
        this.workScheduler = workScheduler;
    }
}
