/*
 * Only onLoadError returns a value: the RetryAction chosen for that failure, given the error and
 * how many errors there have been so far.
 */
package app.camera.internal;

import app.media.loader.RetryAction;
import java.io.IOException;

/** Told of each load's start, cancel, error and completion. */
public interface MediaListener {
    void onLoadStarted(Loadable loadable, long elapsedMs, long durationMs, int retryCount);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    /**
     * errorCount lets the listener change its answer as failures repeat, for example by returning
     * Loader.DONT_RETRY_FATAL.
     */
    RetryAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);

    void onManifestLoaded(Loadable loadable, long elapsedMs, long durationMs);
}
