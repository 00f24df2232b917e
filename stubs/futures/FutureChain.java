// Stand-in for the camera library's future helper: copies a future's value, failure or cancel into a completer.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class FutureChain {
    public static void propagate(boolean cancelBack, CompletableFuture<Object> future, Completer completer, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            Throwable cause = error instanceof CompletionException ? error.getCause() : error;
            if (cause == null) {
                completer.set(value);
            } else if (cause instanceof CancellationException) {
                completer.future.cancel(false);
            } else {
                completer.setException(cause);
            }
        }, executor);
        if (cancelBack) {
            completer.future.whenComplete((value, error) -> {
                if (completer.future.isCancelled()) {
                    future.cancel(false);
                }
            });
        }
    }
}
