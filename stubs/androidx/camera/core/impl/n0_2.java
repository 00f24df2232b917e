// Stand-in for the camera library's deferrable surface: e = termination future, a = lock, c = closed,
// b = use count; n/m count surfaces used and total.
package androidx.camera.core.impl;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class n0_2 {
    public static final AtomicInteger n = new AtomicInteger();
    public static final AtomicInteger m = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    public Future<?> e;

    public abstract void e(int used, String message, int total);
}
