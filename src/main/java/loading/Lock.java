/*
 * Loads a font from a font provider. load queues a job on the executor, and the job fetches the
 * font family, builds a typeface, and reports it or any failure to the callback.
 */
package loading;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import emoji.FontCallback;

import java.util.concurrent.Executor;

/** Fetches a font from its provider on the executor that is set under the lock. */
public class Lock implements FontLoader {
    public final Object lock = new Object();
    /**
     * Must be set before load is called, since a null executor makes load throw
     * NullPointerException.
     */
    public Executor executor;
    public final Context context;
    public final FontRequest request;

    public Lock(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(FontCallback callback) {
        synchronized (lock) {
            executor.execute(() -> {
                try {
                    FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                    // A non-OK status or an empty font list becomes an exception, so both reach
                    // onFailed in the same way as any error from fetching or building.
                    if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK
                            || result.getFonts().length == 0) {
                        throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                    }
                    callback.onLoaded(FontsContract.buildTypeface(context, null, result.getFonts()));
                } catch (Throwable t) {
                    // Failures are reported to the callback on the executor thread, never thrown
                    // to load's caller.
                    callback.onFailed(t);
                }
            });
        }
    }
}
