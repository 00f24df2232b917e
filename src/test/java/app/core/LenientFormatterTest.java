package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class LenientFormatterTest {
    @Test
    public void formatIsLenient() {
        assertEquals("a 1 b %s", LenientFormatter.format("a %s b %s", 1));
        Object[] args = {1, null};
        assertEquals("x [1, null]", LenientFormatter.format("x", args));
        // The argument array is rewritten in place, so the Integer 1 has become the String "1".
        assertEquals("1", args[0]);
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        String id = bad.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(bad));
        assertEquals("<" + id + " threw java.lang.IllegalStateException>", LenientFormatter.format("%s", bad));
    }
}
