/*
 * Wraps one capture-session state callback, fixed at construction, so it can travel as a single
 * object.
 */
package sessions;

import android.hardware.camera2.CameraCaptureSession;

/** Holds a capture session's state callback. */
public class SessionCallbacks {
    public final CameraCaptureSession.StateCallback callback;

    public SessionCallbacks(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
