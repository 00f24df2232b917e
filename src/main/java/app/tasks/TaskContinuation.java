package app.tasks;

import java.util.function.Function;

/** Maps a finished task to the next one and forwards that task's outcome to source. */
public class TaskContinuation implements SuccessListener, FailureListener, TaskCallback {
    public final Function<Task, Object> continuation;
    public final TaskCompletionSource source;

    public TaskContinuation(Function<Task, Object> continuation, TaskCompletionSource source) {
        this.continuation = continuation;
        this.source = source;
    }

    public void onSuccess(Object result) {
        source.setResult(result);
    }

    public void onFailure(Exception e) {
        setException(e);
    }

    public void onCanceled() {
        source.task.trySetCanceled();
    }

    public void setException(Exception e) {
        source.trySetException(e);
    }
}
