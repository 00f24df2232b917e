// Stand-in for the services library's continuation: turns a finished task into the next result or task.
package async;

public interface TaskContinuation {
    Object then(TaskResult task);
}
