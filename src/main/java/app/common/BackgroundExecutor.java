/*
 * An enum singleton that runs all tasks on one worker thread, one at a time, in the order they are
 * submitted.
 */
package app.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public enum BackgroundExecutor implements Executor {
    INSTANCE;

    final Executor worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }
}
