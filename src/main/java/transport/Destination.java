package transport;

/** Where transport events go: the backend by name. */
public class Destination {
    public final String backendName;

    public Destination(String backendName) {
        this.backendName = backendName;
    }
}
