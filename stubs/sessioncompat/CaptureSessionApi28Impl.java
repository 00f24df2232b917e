// Stand-in for the camera library's capture-session compat for API 28 and above.
package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureSessionApi28Impl extends sessionbase.CaptureSessionBaseImpl {
    public CaptureSessionApi28Impl(CameraCaptureSession session, Object params) {
        super(session, params);
    }
}
