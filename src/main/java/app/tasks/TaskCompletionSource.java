package app.tasks;

/** The producer side of a task: completes task with a result or an exception. */
public class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        task.trySetResult(result);
    }

    public void setException(Exception e) {
        task.trySetException(e);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
