// Stand-in for the camera library's direct executor.
package core;

import java.util.concurrent.Executor;

public final class DefaultExecutor {
    private static final Executor DIRECT = Runnable::run;

    public static Executor get() {
        return DIRECT;
    }
}
