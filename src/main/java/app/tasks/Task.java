package app.tasks;

import java.util.concurrent.Executor;

/** The outcome of an asynchronous operation: a result, an exception, or cancellation. */
public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnSuccess(Executor executor, SuccessListener listener);

    public abstract Task addOnFailure(Executor executor, FailureListener listener);
}
