package app.core;

import java.util.concurrent.ExecutionException;

// A future set once: result holds the value or a FailureResult, and is null while pending.
public class FutureWrapper implements ResultFuture {
    public volatile Object result;

    @Override
    public boolean isDone() {
        return result != null;
    }

    @Override
    public Object get() throws ExecutionException {
        if (result instanceof FailureResult) {
            throw new ExecutionException(((FailureResult) result).cause);
        }
        return result;
    }
}
