// Stand-in for the camera library's capture-session compat base: the session and its handler parameters.
package sessionbase;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureSessionBaseImpl {
    public final CameraCaptureSession session;
    public final Object params;

    public CaptureSessionBaseImpl(CameraCaptureSession session, Object params) {
        this.session = session;
        this.params = params;
    }
}
