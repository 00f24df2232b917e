// Stand-in for the services library's direct executor.
package rpc;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    public void execute(Runnable command) {
        command.run();
    }
}
