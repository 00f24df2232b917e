package app.core;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
        // Repete a troca enquanto o valor atual ainda for o esperado
        public static boolean compareAndSetLoop(
            Unsafe unsafe, CasTarget object, long offset, Object expected, Object update) {
        // Retries only when the swap failed yet the field still holds expected by reference; any
        // other value returns false.
        for (; ; ) {
            if (UnsafeAccess.compareAndSwap(unsafe, object, offset, expected, update)) {
                return true;
            }
            if (unsafe.getObject(object, offset) == expected) {
                continue;
            }
            return false;
        }
    }
}
