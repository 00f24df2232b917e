package futures;

import java.util.concurrent.CompletableFuture;

/** A future that is set once, with a value or an exception. */
public final class ResultSink extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable exception) {
        return completeExceptionally(exception);
    }
}
