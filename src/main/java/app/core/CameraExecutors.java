/*
 * Supplies an Executor that posts each runnable to the main thread's Looper through one shared
 * Handler.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CameraExecutors {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Executor mainThread() {
        return MAIN::post;
    }
}
