package transport;

/** Where transport events go: the backend by name. */
public class Destination implements app.transport.TransportContext {
    public final String backendName;

    public Destination(String backendName) {
        this.backendName = backendName;
    }
}
