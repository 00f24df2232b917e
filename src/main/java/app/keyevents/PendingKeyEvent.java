/*
 * Holds the callback to answer for a key event that is awaiting handling.
 */
package app.keyevents;

public class PendingKeyEvent {
    public final Object callback;

    public PendingKeyEvent(Object callback) {
        this.callback = callback;
    }
}
