package app.tasks;

/** Thrown by a continuation to fail its task with the cause. */
public class ContinuationException extends RuntimeException {
    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
