/*
 * TaskImpl queues these entries and calls onComplete once it completes. Each entry then runs at
 * most its own listener, chosen by kind, on its executor. The listener is read under the owner's
 * lock and may be null, in which case nothing runs. When an entry is itself used as a listener of
 * another task, it forwards that outcome to result, which must be set beforehand.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * A listener entry of a task: kind 0 success, 1 failure, 2 cancel. Once the task completes, the
 * listener that fits its outcome runs on the executor. As a listener itself it forwards to result.
 */
public class TaskForwarder implements SuccessListener, FailureListener, TaskCallback {
    public final int kind;
    public final Executor executor;
    public final Object owner;
    public Object listener;
    /**
     * Must be set before any onSuccess, onFailure or onCanceled call, since each of them writes to
     * it directly.
     */
    public TaskImpl result;

    public TaskForwarder(int kind, Executor executor, Object owner, Object listener) {
        this.kind = kind;
        this.executor = executor;
        this.owner = owner;
        this.listener = listener;
    }

    public TaskForwarder(Executor executor, TaskCallback listener) {
        // A fresh lock object gives cancel entries their own monitor rather than sharing the
        // task's.
        this(2, executor, new Object(), listener);
    }

    public void onComplete(TaskImpl task) {
        // A canceled task has no exception and is not successful, so only kind 2 matches it. For
        // example, a task failed with an IOException fires kind 1 and no other kind.
        if (kind == 0 ? task.isSuccessful() : kind == 1 ? task.exception != null : task.canceled) {
            executor.execute(() -> {
                Object target;
                // The listener is read under the owner's lock, but the callback runs outside that
                // lock, so listener code never holds it.
                synchronized (owner) {
                    target = listener;
                }
                if (target == null) {
                    return;
                }
                switch (kind) {
                    case 0 -> ((SuccessListener) target).onSuccess(task.getResult());
                    case 1 -> ((FailureListener) target).onFailure(task.getException());
                    default -> ((TaskCallback) target).onCanceled();
                }
            });
        }
    }

    /**
     * Each forward uses a try-set, so only the first outcome reaches result and later ones are
     * ignored.
     */
    public void onSuccess(Object value) {
        result.trySetResult(value);
    }

    public void onFailure(Exception e) {
        setException(e);
    }

    public void onCanceled() {
        cancel();
    }

    public void setException(Exception e) {
        result.trySetException(e);
    }

    public void cancel() {
        result.trySetCanceled();
    }
}
