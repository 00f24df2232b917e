package engine;

/**
 * A player that forwards to the player it wraps.
 */
public class Controller {
    public Controller delegate;

    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }
}
