package app.camera2;

import java.util.List;

/**
 * Runs on the camera's executor. Kind 1 attaches the use case under id, or updates its session
 * config when it is already attached.
 */
public class AttachTask implements Runnable {
    public final CameraController camera;
    public final String id;
    public final Object sessionConfig;
    public final Object useCaseConfig;
    public final Object streamSpec;
    public final List captureTypes;
    public final int kind;

    public AttachTask(CameraController camera, String id, Object sessionConfig, Object useCaseConfig,
            Object streamSpec, List captureTypes, int kind) {
        this.camera = camera;
        this.id = id;
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
        this.kind = kind;
    }

    @Override
    public void run() {
        camera.attached.put(id, sessionConfig);
    }
}
