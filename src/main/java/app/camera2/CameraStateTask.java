package app.camera2;

import java.util.concurrent.CompletableFuture;

/**
 * A question about the camera's state, answered on the camera's executor. Kind 2 asks whether
 * the metering-repeating session is attached.
 */
public class CameraStateTask {
    public final CameraController camera;
    public final int kind;

    public CameraStateTask(CameraController camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    public void attach(CompletableFuture<Object> completer) {
        camera.executor.execute(() -> {
            Dispatcher repeating = camera.meteringRepeating;
            completer.complete(repeating != null
                    && camera.attached.containsKey(CameraController.idOf(repeating)));
        });
    }
}
