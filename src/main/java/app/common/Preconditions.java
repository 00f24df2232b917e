/*
 * Throws IllegalStateException when a state flag is false, with or without a message, and
 * NullPointerException when a reference is null. checkNotNull returns its argument, so it can wrap
 * an expression inline.
 */
package app.common;

/** State checks. */
public final class Preconditions {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
