/*
 * Guards main-thread-only code: checkMainThread throws IllegalStateException on any thread whose
 * Looper is not the main one. That includes a thread with no Looper.
 */
package app.core;

import android.os.Looper;

/**
 * Thread checks.
 */
public final class Threads {
    private Threads() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
