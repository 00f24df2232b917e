// Stand-in for the services library's task completion source: the side that completes its task.
package async;

public class TaskSource {
    public final TaskState task = new TaskState();

    public boolean trySetResult(Object result) {
        return task.finish(result, null);
    }

    public boolean trySetException(Exception e) {
        return task.finish(null, e);
    }
}
