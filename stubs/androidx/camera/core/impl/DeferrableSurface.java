// Stand-in for the camera library's deferrable surface: closing it terminates it once no user is left;
// USED_COUNT and TOTAL_COUNT count surfaces used and total.
package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public int useCount;
    public boolean closed;
    public Future<?> terminationFuture = new CompletableFuture<Void>();

    /** Closes the surface; with no user left it terminates. */
    public void close() {
        synchronized (lock) {
            if (!closed) {
                closed = true;
                if (useCount == 0) {
                    ((CompletableFuture<?>) terminationFuture).complete(null);
                }
            }
        }
    }

    public void logCounts(int used, String message, int total) {
        Log.d("DeferrableSurface", message + " " + this + " [total_surfaces=" + total
                + ", used_surfaces=" + used + "]");
    }
}
