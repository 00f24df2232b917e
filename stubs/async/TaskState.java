// Stand-in for the services library's task: completed once with a result or an exception;
// continuations run when it completes.
package async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskState implements TaskResult {
    public boolean complete;
    public Object result;
    public Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean finish(Object result, Exception exception) {
        if (complete) {
            return false;
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        for (Runnable r : pending) {
            r.run();
        }
        pending.clear();
        return true;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        // A failed task throws IllegalStateException here and an unfinished one returns null,
        // where Play services' Task throws RuntimeExecutionException and IllegalStateException
        // respectively.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public TaskResult onSuccessTask(Executor executor, TaskContinuation continuation) {
        TaskState next = new TaskState();
        Runnable step = () -> executor.execute(() -> {
            if (exception != null) {
                next.finish(null, exception);
                return;
            }
            try {
                Object out = continuation.then(this);
                if (out instanceof TaskState) {
                    TaskState inner = (TaskState) out;
                    inner.whenDone(() -> next.finish(inner.result, inner.exception));
                } else {
                    next.finish(out, null);
                }
            } catch (RuntimeException e) {
                next.finish(null, e);
            }
        });
        whenDone(step);
        return next;
    }

    public synchronized void whenDone(Runnable r) {
        if (complete) {
            r.run();
        } else {
            pending.add(r);
        }
    }
}
