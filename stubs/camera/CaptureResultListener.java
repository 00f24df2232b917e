// Stand-in for the camera library's capture-result listener: true when it is done.
package camera;

public interface CaptureResultListener {
    boolean onCaptureResult(android.hardware.camera2.TotalCaptureResult result);
}
