/*
 * Wraps a Throwable so that a stored result can carry a failure instead of a value.
 */
package app.core;

public final class FailureResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
