// Stand-in for the camera library's capture result: the 3A states and timestamp of one frame.
package androidx.camera.core.impl;

public interface CameraCaptureResult {
    TagBundle getTagBundle();

    long getTimestamp();

    CameraCaptureMetaData.AeState getAeState();

    CameraCaptureMetaData.AfState getAfState();

    CameraCaptureMetaData.AwbState getAwbState();

    android.hardware.camera2.CaptureResult getCaptureResult();
}
