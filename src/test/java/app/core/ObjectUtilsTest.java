/*
 * Checks that equalsSafe treats two nulls as equal and a null and a non-null as different, and
 * compares other values with equals rather than identity.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectUtilsTest {
    @Test
    public void equalsSafe() {
        assertTrue(ObjectUtils.equalsSafe(null, null));
        assertTrue(ObjectUtils.equalsSafe("a", new String("a")));
        assertFalse(ObjectUtils.equalsSafe(null, "a"));
        assertFalse(ObjectUtils.equalsSafe("a", null));
    }
}
