package streaming;

/** A stream's name and the controller of its session. */
public class StreamState {
    public String name;
    public final SessionController controller;

    public StreamState(SessionController controller) {
        this.controller = controller;
    }
}
