// Stand-in for the services library's RPC continuation: yields the reply bundle.
package rpc;

import async.TaskContinuation;
import async.TaskResult;

public final class ResultUnwrapper implements TaskContinuation {
    public static final ResultUnwrapper INSTANCE = new ResultUnwrapper();

    public Object then(TaskResult task) {
        return task.getResult();
    }
}
