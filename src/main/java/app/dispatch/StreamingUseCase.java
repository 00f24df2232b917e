/*
 * Keeps one CapturePipeline across session rebuilds. createPipeline makes a pipeline only when
 * none is held. clearPipeline drops it unless keepPipeline is true.
 */
package app.dispatch;

import androidx.camera.core.impl.t1;

import app.pipeline.CapturePipeline;

/**
 * A streaming use case whose pipeline holds requests while it is rebuilt.
 */
public class StreamingUseCase extends CameraUseCase {
    public CapturePipeline pipeline;
    public t1 sessionBuilder;

    public void clearPipeline(boolean keepPipeline) {
        if (!keepPipeline) {
            pipeline = null;
        }
    }

    public t1 createPipeline(String cameraId, androidx.camera.core.impl.t0_2 config,
            androidx.camera.core.impl.g_2 spec) {
        if (pipeline == null) {
            pipeline = new CapturePipeline();
        }
        t1 builder = new t1();
        // Each session builder carries a StateCallback of kind 1 that is bound to this use case.
        builder.l.add(new StateCallback(1, this));
        return builder;
    }
}
