package app.futures;

import java.util.concurrent.CompletableFuture;

/** Completes the future handed to a Resolver, once, with a value or an exception. */
public class Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable t) {
        return future.completeExceptionally(t);
    }
}
