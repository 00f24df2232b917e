// Stand-in for the camera library's capture callback: completed and started; both do nothing here.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(int captureConfigId, q_2 result) {
    }

    public void onCaptureStarted(int captureConfigId) {
    }
}
