/*
 * A task completes exactly once through trySetResult, trySetException or trySetCanceled. The first
 * call records the outcome under the task's lock and returns true; later calls return false.
 * Listener entries wait in a queue. flush drains that queue only after completion, so an entry
 * added before completion runs when the task completes, and one added afterwards runs at once.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** The one Task implementation: completes once, then runs each queued listener entry. */
public final class TaskImpl extends Task {
    /**
     * Each entry is polled, and so handed the task, at most once.
     */
    public final ArrayDeque<TaskForwarder> listeners = new ArrayDeque<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public synchronized boolean isSuccessful() {
        // A task that completed with a null result still counts as successful.
        return complete && !canceled && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task addOnSuccess(Executor executor, SuccessListener listener) {
        listeners.add(new TaskForwarder(0, executor, this, listener));
        // Flushing right away runs the new entry at once if the task has already completed.
        // Otherwise the entry waits for the completing flush.
        flush();
        return this;
    }

    public Task addOnFailure(Executor executor, FailureListener listener) {
        listeners.add(new TaskForwarder(1, executor, this, listener));
        flush();
        return this;
    }

    /** Once complete, hands this task to every queued entry, each once. */
    public void flush() {
        TaskForwarder entry;
        while (true) {
            synchronized (this) {
                // The poll happens under the lock, but the entry runs outside it, so executor work
                // and listeners never hold the task's monitor.
                if (!complete || (entry = listeners.poll()) == null) {
                    return;
                }
            }
            entry.onComplete(this);
        }
    }

    public boolean trySetResult(Object value) {
        return complete(value, null, false);
    }

    public boolean trySetException(Exception e) {
        return complete(null, e, false);
    }

    public boolean trySetCanceled() {
        return complete(null, null, true);
    }

    private boolean complete(Object value, Exception e, boolean cancel) {
        synchronized (this) {
            // The first completion wins. For example, trySetResult after trySetCanceled returns
            // false and leaves canceled set.
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        // Flushing after the lock is released lets entries call the getters freely, each of which
        // takes this lock again.
        flush();
        return true;
    }
}
