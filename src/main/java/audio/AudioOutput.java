package audio;

import java.util.concurrent.ExecutorService;

/** The shared state of audio track releases. */
public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
