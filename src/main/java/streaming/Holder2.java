package streaming;

/** A session by id, with its state. */
public interface Holder2 {
    SessionState getState();

    Object getId();
}
