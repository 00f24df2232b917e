/*
 * Integer checks and clamping.
 */
package app.util;

public final class MathUtil {
    // A count must not be negative.
    public static void validate(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count cannot be negative but was: " + count);
        }
    }

    public static long constrain(long value, long min, long max) {
        // constrain(15, 0, 10) gives min(15, 10) = 10, then max(0, 10) = 10. When min is greater
        // than max, min is returned.
        return Math.max(min, Math.min(value, max));
    }
}
