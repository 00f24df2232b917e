package app.dispatch;

import androidx.camera.core.impl.u1_2;

// A use case attached to a camera, with its session config.
public class CameraUseCase {
    public u1_2 attachedSessionConfig;
}
