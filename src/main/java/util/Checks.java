/*
 * Argument checks that throw IllegalArgumentException: check throws on a false condition, and
 * checkDimension throws on a negative value and otherwise returns it.
 */
package util;

public class Checks {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static int checkDimension(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Dimension must be non-negative: " + value);
        }
        return value;
    }
}
