/*
 * Queues runnables in the tasks deque under that deque's lock. It posts its one DispatchTask,
 * built with this instance, to the underlying executor whenever state is not RUNNING. Draining the
 * queue and changing state and runCount are left to that DispatchTask.
 */
package app.concurrent;

import app.core.DispatchTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

// Runs its tasks one at a time, in order, on the underlying executor.
public class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public WorkerState state = WorkerState.IDLE;
    public long runCount;
    final Executor executor;
    final DispatchTask worker = new DispatchTask(this);

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
            // While a worker runs, the new task only waits in the queue. Otherwise the worker is
            // posted after the lock is released, so the executor's code never runs while tasks is
            // held.
            if (state == WorkerState.RUNNING) {
                return;
            }
        }
        executor.execute(worker);
    }
}
