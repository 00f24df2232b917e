/*
 * Checks that UnsafeCas.compareAndSetLoop swaps a volatile field through sun.misc.Unsafe only when
 * the field holds the very reference passed as the expected value.
 */
package app.core;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;
import sun.misc.Unsafe;

public class UnsafeCasTest {
    static class Target implements CasTarget {
        volatile Object value = "a";
    }

    @Test
    public void swapsOnlyTheExpectedReference() throws Exception {
        // The theUnsafe field is read reflectively because Unsafe offers ordinary code no public
        // accessor.
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Unsafe unsafe = (Unsafe) f.get(null);
        Target target = new Target();
        long offset = unsafe.objectFieldOffset(Target.class.getDeclaredField("value"));
        Object a = target.value;
        // new String("a") equals the field's value but is a distinct object; the comparison is by
        // identity, so this swap fails.
        assertFalse(UnsafeCas.compareAndSetLoop(unsafe, target, offset, new String("a"), "b"));
        assertTrue(UnsafeCas.compareAndSetLoop(unsafe, target, offset, a, "b"));
        assertEquals("b", target.value);
    }
}
