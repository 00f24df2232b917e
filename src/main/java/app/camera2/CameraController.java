package app.camera2;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

/**
 * The camera that use cases attach to: its executor, its metering-repeating session and the
 * session config of each attached use case by id.
 */
public class CameraController {
    public final String cameraId;
    public final Executor executor;
    public Dispatcher meteringRepeating;
    public final LinkedHashMap<String, Object> attached = new LinkedHashMap<>();

    public CameraController(String cameraId, Executor executor) {
        this.cameraId = cameraId;
        this.executor = executor;
    }

    public static String idOf(Object useCase) {
        return useCase.getClass().getSimpleName() + useCase.hashCode();
    }

    /** An attached use case that was reset brings its new session config. */
    public void onUseCaseReset(app.dispatch.CameraUseCase useCase) {
        executor.execute(() -> attached.replace(idOf(useCase), useCase.attachedSessionConfig));
    }
}
