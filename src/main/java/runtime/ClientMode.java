package runtime;

/**
 * Whether the app runs the bundled (thick) client; set when the client is loaded.
 */
public final class ClientMode {
    public static volatile boolean thick;

    private ClientMode() {
    }

    public static boolean isThick() {
        return thick;
    }
}
