// Stand-in for the camera library's capture config: d its capture callbacks, f its tag bundle.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class CaptureConfig {
    public final List<CameraCaptureCallback> d = new ArrayList<>();
    public Object f;
}
