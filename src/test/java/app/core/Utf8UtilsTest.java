/*
 * Checks isNotContinuation on both edges of the 0x80 to 0xBF continuation-byte range, just inside
 * and just outside it.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class Utf8UtilsTest {
    @Test
    public void continuationBytes() {
        assertFalse(Utf8Utils.isNotContinuation((byte) 0x80));
        assertFalse(Utf8Utils.isNotContinuation((byte) 0xBF));
        assertTrue(Utf8Utils.isNotContinuation((byte) 0x7F));
        assertTrue(Utf8Utils.isNotContinuation((byte) 0xC0));
    }
}
