package callbacks;

/** Hears the outcome of scheduling an event. */
public interface Listener {
    /** Null once the event is scheduled, else the error that dropped it. */
    void onSchedule(Exception error);
}
