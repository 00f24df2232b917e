// Stand-in for a library's operation outcome.
package app.dispatch;

public final class OperationResult {
    public static final OperationResult SUCCESS = new OperationResult();
}
