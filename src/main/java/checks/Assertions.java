/*
 * Throws a bare IllegalArgumentException, with no message, when the given condition is false.
 */
package checks;

/** Argument assertions. */
public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
