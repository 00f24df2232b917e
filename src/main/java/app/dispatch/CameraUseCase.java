/*
 * A base for use cases: it holds the attached camera, config, stream spec and session config.
 * Subclasses build session configs and pass them to updateSessionConfigs.
 */
package app.dispatch;

import androidx.camera.core.impl.SessionConfig;

import app.camera2.CameraController;

import java.util.List;

/**
 * A use case attached to a camera, with its config, stream spec and session config.
 */
public class CameraUseCase {
    public CameraController camera;
    public androidx.camera.core.impl.e2_2 currentConfig;
    public androidx.camera.core.impl.g_2 attachedSpec;
    public SessionConfig attachedSessionConfig;

    public CameraController getCamera() {
        return camera;
    }

    public String getCameraId() {
        return camera.cameraId;
    }

    /**
     * Keeps only the first config; an empty list throws IndexOutOfBoundsException.
     */
    public void updateSessionConfigs(List configs) {
        attachedSessionConfig = (SessionConfig) configs.get(0);
    }

    public void notifyReset() {
        // With no camera attached, the reset goes nowhere.
        if (camera != null) {
            camera.onUseCaseReset(this);
        }
    }
}
