package app.core;

public final class LoggerSetup {
    // The logger needs no setup beyond its own fields here.
    public static void prepare() {
    }
}
