/*
 * Wraps a font callback so the executor used for one load is shut down once that load has
 * reported, whether it succeeded or failed.
 */
package loading;

import emoji.FontCallback;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards the load result, then shuts down the executor that loaded it. */
public final class ResultCallback implements FontCallback {
    public final FontCallback callback;
    public final ThreadPoolExecutor executor;

    public ResultCallback(FontCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object font) {
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
