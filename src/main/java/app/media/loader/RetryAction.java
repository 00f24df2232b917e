package app.media.loader;

/** What a loader does after an error: type 0 or 1 retry after the delay, 2 and 3 give up. */
public class RetryAction {
    public final int type;
    public final long retryDelayMs;
    public final boolean resetErrorCount;

    public RetryAction(int type, long retryDelayMs, boolean resetErrorCount) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
        this.resetErrorCount = resetErrorCount;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
