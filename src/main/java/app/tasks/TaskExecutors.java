package app.tasks;

import app.executor.TaskExecutor;

public final class TaskExecutors {
    /** Runs each listener at once on the completing thread. */
    public static final TaskExecutor directExecutor = Runnable::run;
}
