/*
 * Told whether a key event was handled.
 */
package app.keyhandling;

public interface KeyEventCallback {
    void onHandled(boolean handled);
}
