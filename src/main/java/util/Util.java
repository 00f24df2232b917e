/*
 * Integer division rounded up for positive operands: ceilDivide(7, 2) gives (7 + 1) / 2 = 4.
 */
package util;

/** Media utility methods. */
public final class Util {
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
