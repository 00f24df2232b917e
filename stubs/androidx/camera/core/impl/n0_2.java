// Stand-in for the camera library's deferrable surface: e = termination future, a = lock, c = closed,
// b = use count; n/m count surfaces used and total; a() closes it.
package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class n0_2 {
    public static final AtomicInteger n = new AtomicInteger();
    public static final AtomicInteger m = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    public Future<?> e = new CompletableFuture<Void>();

    /** Closes the surface; with no user left it terminates. */
    public void a() {
        synchronized (a) {
            if (!c) {
                c = true;
                if (b == 0) {
                    ((CompletableFuture<?>) e).complete(null);
                }
            }
        }
    }

    public void e(int used, String message, int total) {
        Log.d("DeferrableSurface", message + " " + this + " [total_surfaces=" + total
                + ", used_surfaces=" + used + "]");
    }
}
