// Stand-in for the services library's task: the outcome of an asynchronous operation.
package async;

import java.util.concurrent.Executor;

public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    TaskResult onSuccessTask(Executor executor, TaskContinuation continuation);
}
