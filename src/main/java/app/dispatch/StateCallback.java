/*
 * Handles session errors for several camera components, picking behaviour by kind and casting
 * target to match. Kinds 0 to 2 rebuild the session of an image capture, streaming or analysis use
 * case that is still bound to a camera and then signal a reset. Kind 3 forwards the error to every
 * listener a builder holds. Any other kind rebuilds a dispatcher's session config and, when
 * metering repeating is attached, schedules an AttachTask for it on the camera executor. Only kind
 * 3 uses the error arguments.
 */
package app.dispatch;

import androidx.camera.core.impl.g2_2;

import app.camera2.AttachTask;
import app.camera2.CameraController;
import app.camera2.CameraStateTask;
import app.camera2.Dispatcher;
import app.camera2.RepeatingConfig;
import app.core.FutureBridge;
import app.core.Threads;
import app.pipeline.CapturePipeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class StateCallback implements androidx.camera.core.impl.SessionErrorListener {
    public final int kind;
    public final Object target;

    public StateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(
            androidx.camera.core.impl.SessionConfig sessionConfig,
            androidx.camera.core.impl.SessionError sessionError) {
        switch (kind) {
            case 0:
                {
                    ImageCaptureUseCase captureUseCase = (ImageCaptureUseCase) target;
                    // With no camera nothing happens, so an error that arrives after unbinding is
                    // ignored.
                    if (captureUseCase.getCamera() != null) {
                        Threads.checkMainThread();
                        // The old session and surface are released and their fields nulled before
                        // a new pipeline is built, so a later reset skips them.
                        androidx.camera.core.impl.q1_2 closeable = captureUseCase.closeableSession;
                        if (closeable != null) {
                            closeable.b();
                            captureUseCase.closeableSession = null;
                        }
                        androidx.camera.core.impl.DeferrableSurface surface = captureUseCase.surface;
                        if (surface != null) {
                            surface.close();
                            captureUseCase.surface = null;
                        }
                        // Pending capture requests are aborted before the pipeline is rebuilt.
                        captureUseCase.captureManager.abortRequests();
                        captureUseCase.getCameraId();
                        androidx.camera.core.impl.s0_2 config =
                                (androidx.camera.core.impl.s0_2) captureUseCase.currentConfig;
                        androidx.camera.core.impl.g_2 spec = captureUseCase.attachedSpec;
                        // Throws NullPointerException when no spec is attached, before any new
                        // pipeline is made.
                        Objects.requireNonNull(spec);
                        captureUseCase.sessionBuilder = captureUseCase.createPipeline(config, spec);
                        Object builtConfig = captureUseCase.sessionBuilder.c();
                        ArrayList configs = new ArrayList(1);
                        Objects.requireNonNull(builtConfig);
                        configs.add(builtConfig);
                        // The new config goes in as a one-element unmodifiable list, and
                        // notifyReset comes only after it is in place.
                        captureUseCase.updateSessionConfigs(Collections.unmodifiableList(configs));
                        captureUseCase.notifyReset();
                    }
                    return;
                }
            case 1:
                {
                    StreamingUseCase streamingUseCase = (StreamingUseCase) target;
                    if (streamingUseCase.getCamera() != null) {
                        CapturePipeline pipeline = streamingUseCase.pipeline;
                        Objects.requireNonNull(pipeline);
                        Threads.checkMainThread();
                        // The pipeline is held deferred while it is cleared and rebuilt.
                        pipeline.deferred = true;
                        streamingUseCase.clearPipeline(true);
                        String cameraId = streamingUseCase.getCameraId();
                        androidx.camera.core.impl.t0_2 config =
                                (androidx.camera.core.impl.t0_2) streamingUseCase.currentConfig;
                        androidx.camera.core.impl.g_2 spec = streamingUseCase.attachedSpec;
                        Objects.requireNonNull(spec);
                        streamingUseCase.sessionBuilder =
                                streamingUseCase.createPipeline(cameraId, config, spec);
                        Object builtConfig = streamingUseCase.sessionBuilder.c();
                        ArrayList configs = new ArrayList(1);
                        Objects.requireNonNull(builtConfig);
                        configs.add(builtConfig);
                        streamingUseCase.updateSessionConfigs(Collections.unmodifiableList(configs));
                        streamingUseCase.notifyReset();
                        // Re-read after the rebuild, so deferral is lifted on whatever pipeline
                        // the use case holds now, which may not be the one deferred above.
                        CapturePipeline resumedPipeline = streamingUseCase.pipeline;
                        Objects.requireNonNull(resumedPipeline);
                        Threads.checkMainThread();
                        resumedPipeline.deferred = false;
                        resumedPipeline.processPending();
                    }
                    return;
                }
            case 2:
                {
                    AnalysisUseCase analysisUseCase = (AnalysisUseCase) target;
                    if (analysisUseCase.getCamera() != null) {
                        androidx.camera.core.impl.f1 config =
                                (androidx.camera.core.impl.f1) analysisUseCase.currentConfig;
                        // Analysis reuses its current config and spec in a single updateSession
                        // call instead of rebuilding a pipeline here.
                        analysisUseCase.updateSession(config, analysisUseCase.attachedSpec);
                        analysisUseCase.notifyReset();
                    }
                    return;
                }
            case 3:
                {
                    androidx.camera.core.impl.t1 builder = (androidx.camera.core.impl.t1) target;
                    // Each listener gets the same config and error; one that throws stops the rest
                    // from being called.
                    for (androidx.camera.core.impl.SessionErrorListener listener : builder.l) {
                        listener.onError(sessionConfig, sessionError);
                    }
                    return;
                }
            default:
                {
                    Dispatcher dispatcher = (Dispatcher) target;
                    // The session config is rebuilt first, even when no listener is set.
                    dispatcher.sessionConfig = dispatcher.createSessionConfig();
                    CameraStateTask task = (CameraStateTask) dispatcher.listener;
                    if (task != null) {
                        CameraController camera = task.camera;
                        boolean attached;
                        try {
                            // Blocks the calling thread until the check completes; an interrupt or
                            // failure is rethrown as a RuntimeException.
                            attached =
                                    (Boolean) FutureBridge.create(new CameraStateTask(camera, 2))
                                            .future
                                            .get();
                        } catch (InterruptedException | ExecutionException e) {
                            throw new RuntimeException(
                                    "Unable to check if MeteringRepeating is attached.", e);
                        }
                        if (attached) {
                            Dispatcher repeating = camera.meteringRepeating;
                            androidx.camera.core.impl.SessionConfig repeatingSession =
                                    (androidx.camera.core.impl.SessionConfig) repeating.sessionConfig;
                            RepeatingConfig repeatingConfig = (RepeatingConfig) repeating.useCaseConfig;
                            String id = CameraController.idOf(repeating);
                            List captureTypes = Collections.singletonList(g2_2.METERING_REPEATING);
                            // Attaching runs on the camera's executor, not on the calling thread,
                            // with METERING_REPEATING as the only capture type.
                            camera.executor.execute(
                                    new AttachTask(
                                            camera, id, repeatingSession, repeatingConfig, null,
                                            captureTypes, 1));
                        }
                    }
                    return;
                }
        }
    }
}
