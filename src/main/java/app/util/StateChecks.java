package app.util;

public final class StateChecks {
    public static void check(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
