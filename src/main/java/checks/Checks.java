package checks;

/**
 * Argument checks.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
