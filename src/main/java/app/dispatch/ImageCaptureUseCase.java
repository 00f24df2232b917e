/*
 * Holds a capture use case's surface, its q1_2 session and a CapturePipeline made once per
 * instance. createPipeline replaces the surface and session on every call and returns a new t1
 * holding that session.
 */
package app.dispatch;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.q1_2;
import androidx.camera.core.impl.t1;

import app.pipeline.CapturePipeline;

/**
 * The image-capture use case: its surface, its closeable error listener and its requests.
 */
public class ImageCaptureUseCase extends CameraUseCase {
    public q1_2 closeableSession;
    public DeferrableSurface surface;
    public final CapturePipeline captureManager = new CapturePipeline();
    public t1 sessionBuilder;

    public t1 createPipeline(androidx.camera.core.impl.s0_2 config, androidx.camera.core.impl.g_2 spec) {
        surface = new DeferrableSurface();
        // The session is built around a StateCallback given 0 and this use case.
        closeableSession = new q1_2(new StateCallback(0, this));
        t1 builder = new t1();
        builder.l.add(closeableSession);
        return builder;
    }
}
