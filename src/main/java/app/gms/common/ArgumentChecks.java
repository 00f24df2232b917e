package app.gms.common;

public final class ArgumentChecks {
    public static void check(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
