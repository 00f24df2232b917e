// Stand-in for the services library's task factory.
package app.core;

import async.TaskSource;
import async.TaskState;

public final class TaskHelper {
    public static TaskState forException(Exception e) {
        TaskSource source = new TaskSource();
        source.trySetException(e);
        return source.task;
    }
}
