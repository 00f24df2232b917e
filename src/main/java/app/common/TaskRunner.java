/*
 * Runs each submitted Callable on one shared single-thread executor, so calls run one after
 * another in submission order. submit returns its TaskImpl at once. The call's value goes to
 * trySetResult, and any Exception it throws goes to trySetException.
 */
package app.common;

import app.tasks.Task;
import app.tasks.TaskImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Runs calls on one background thread and hands back their tasks.
public final class TaskRunner {
    static final TaskRunner INSTANCE = new TaskRunner();
    final Executor worker = Executors.newSingleThreadExecutor();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public Task submit(Callable call) {
        TaskImpl task = new TaskImpl();
        worker.execute(() -> {
            try {
                task.trySetResult(call.call());
            } catch (Exception e) {
                task.trySetException(e);
            }
        });
        return task;
    }
}
