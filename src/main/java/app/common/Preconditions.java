package app.common;

/** State checks. */
public final class Preconditions {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
