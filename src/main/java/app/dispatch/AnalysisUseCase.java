package app.dispatch;

import androidx.camera.core.impl.t1;

import java.util.Collections;

/**
 * An analysis use case; updateSession rebuilds its session config.
 */
public class AnalysisUseCase extends CameraUseCase {
    public void updateSession(androidx.camera.core.impl.f1 config, androidx.camera.core.impl.g_2 spec) {
        t1 builder = new t1();
        builder.l.add(new StateCallback(2, this));
        updateSessionConfigs(Collections.singletonList(builder.c()));
    }
}
