package app.media.loader;

public class LoadErrorHandlingPolicy {
    /** Six tries for a progressive live load (type 7), else three. */
    public int getMinimumLoadableRetryCount(int dataType) {
        return dataType == 7 ? 6 : 3;
    }
}
