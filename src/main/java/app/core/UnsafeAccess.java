/*
 * Atomically swaps an object field at a raw offset when it still equals expected; it returns true
 * only if the swap happened.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static boolean compareAndSwap(Unsafe unsafe, Object object, long offset, Object expected, Object update) {
        return unsafe.compareAndSwapObject(object, offset, expected, update);
    }
}
