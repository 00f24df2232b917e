package callbacks;

/** Hears the outcome of scheduling an event. */
public interface Listener {
}
