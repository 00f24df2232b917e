package transport;

/** A transport event. */
public class Event {
}
