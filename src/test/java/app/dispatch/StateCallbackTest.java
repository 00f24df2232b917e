/*
 * Tests how StateCallback's onError handles SESSION_ERROR_SURFACE_NEEDS_RESET for five targets
 * picked by its selector: an image capture use case, a streaming use case, an analysis use case, a
 * builder whose error listeners are fanned out, and a metering-repeating dispatcher. For image
 * capture and analysis nothing is rebuilt until a camera is set. The shared CameraController runs
 * tasks inline on the calling thread, so the checks can stay synchronous.
 */
package app.dispatch;

import static org.junit.Assert.*;

import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.g_2;
import androidx.camera.core.impl.q1_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionError;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.t1;

import app.camera2.CameraController;
import app.camera2.CameraStateTask;
import app.camera2.Dispatcher;
import app.pipeline.CapturePipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateCallbackTest {
    private static final SessionError RESET = SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
    /**
     * Camera id "0" with an executor that runs each task inline, so submitted work finishes before
     * the submitting call returns.
     */
    private final CameraController camera = new CameraController("0", Runnable::run);

    @Test
    public void imageCaptureRebuildsOnMainThread() throws Exception {
        ImageCaptureUseCase useCase = new ImageCaptureUseCase();
        useCase.currentConfig = new s0_2(b1_2.n());
        useCase.attachedSpec = new g_2();
        q1_2 oldSession = new q1_2(new StateCallback(0, useCase));
        DeferrableSurface oldSurface = new DeferrableSurface();
        useCase.closeableSession = oldSession;
        useCase.surface = oldSurface;
        useCase.captureManager.pending.add(() -> { });
        // With no camera set the error is ignored and the old session stays in place.
        new StateCallback(0, useCase).onError(new SessionConfig(), RESET);
        assertSame(oldSession, useCase.closeableSession);

        useCase.camera = camera;
        String id = CameraController.idOf(useCase);
        // Marking the use case's id as attached makes the rebuild push the new session config to
        // the camera under that id.
        camera.attached.put(id, null);
        // The rebuild detaches the listener from the old session, closes the old surface and
        // completes its termination future, drops pending capture requests, and builds a new
        // surface and session config.
        new StateCallback(0, useCase).onError(new SessionConfig(), RESET);
        assertNull(oldSession.listener);
        assertTrue(oldSurface.closed && oldSurface.terminationFuture.isDone());
        assertTrue(useCase.captureManager.pending.isEmpty());
        assertNotSame(oldSurface, useCase.surface);
        assertNotNull(useCase.attachedSessionConfig);
        assertSame(useCase.attachedSessionConfig, camera.attached.get(id));

        // onError must run on the main thread; from a worker thread it throws
        // IllegalStateException, seen here as the cause of the ExecutionException.
        Future<?> offMain = Executors.newSingleThreadExecutor().submit(() -> new StateCallback(0, useCase).onError(null, RESET));
        assertTrue(assertThrows(ExecutionException.class, offMain::get).getCause() instanceof IllegalStateException);
    }

    @Test
    public void streamingDefersPipelineDuringRebuild() {
        List<String> steps = new ArrayList<>();
        // createPipeline is overridden to record whether the existing pipeline is deferred at the
        // moment the new one is created.
        StreamingUseCase useCase = new StreamingUseCase() {
            @Override
            public t1 createPipeline(String cameraId, t0_2 config, g_2 spec) {
                steps.add("create " + cameraId + " deferred=" + pipeline.deferred);
                return super.createPipeline(cameraId, config, spec);
            }
        };
        useCase.camera = camera;
        useCase.currentConfig = new t0_2();
        useCase.attachedSpec = new g_2();
        CapturePipeline pipeline = new CapturePipeline();
        useCase.pipeline = pipeline;
        pipeline.pending.add(() -> steps.add("pending request"));
        // The existing pipeline is deferred while camera 0's pipeline is created, its pending
        // request runs afterwards, and the same pipeline object is kept and undeferred.
        new StateCallback(1, useCase).onError(null, RESET);
        assertEquals(List.of("create 0 deferred=true", "pending request"), steps);
        assertSame(pipeline, useCase.pipeline);
        assertFalse(pipeline.deferred);
        assertNotNull(useCase.attachedSessionConfig);
    }

    @Test
    public void analysisUpdatesSessionWhenAttached() {
        AnalysisUseCase useCase = new AnalysisUseCase();
        // Without a camera, analysis creates no session config; once a camera is set, it does.
        new StateCallback(2, useCase).onError(null, RESET);
        assertNull(useCase.attachedSessionConfig);
        useCase.camera = camera;
        new StateCallback(2, useCase).onError(null, RESET);
        assertNotNull(useCase.attachedSessionConfig);
    }

    @Test
    public void fanOutInOrder() {
        List<String> calls = new ArrayList<>();
        SessionConfig config = new SessionConfig();
        t1 builder = new t1();
        // Each listener receives the same config and error, in the order the listeners were added.
        builder.l.add((c, e) -> calls.add("first " + (c == config) + " " + e));
        builder.l.add((c, e) -> calls.add("second"));
        new StateCallback(3, builder).onError(config, RESET);
        assertEquals(List.of("first true SESSION_ERROR_SURFACE_NEEDS_RESET", "second"), calls);
    }

    @Test
    public void meteringRepeatingReattachedOnExecutor() {
        Dispatcher repeating = new Dispatcher();
        camera.meteringRepeating = repeating;
        StateCallback callback = new StateCallback(4, repeating);
        // The session config is rebuilt even though the dispatcher has no listener yet, but
        // nothing reaches the camera's attached map.
        callback.onError(null, RESET);
        assertNotNull(repeating.sessionConfig);
        assertTrue(camera.attached.isEmpty());

        // The listener ties the dispatcher to the camera; until its id is in attached, the rebuilt
        // config is still not pushed.
        repeating.listener = new CameraStateTask(camera, 0);
        String id = CameraController.idOf(repeating);
        callback.onError(null, RESET);
        assertTrue(camera.attached.isEmpty());
        camera.attached.put(id, null);
        callback.onError(null, RESET);
        assertSame(repeating.sessionConfig, camera.attached.get(id));

        // With an executor that never runs tasks and the current thread interrupted, the attached
        // check cannot finish and onError throws a RuntimeException with the message checked next.
        repeating.listener = new CameraStateTask(new CameraController("1", task -> { }), 0);
        Thread.currentThread().interrupt();
        RuntimeException e = assertThrows(RuntimeException.class, () -> callback.onError(null, RESET));
        assertEquals("Unable to check if MeteringRepeating is attached.", e.getMessage());
    }
}
