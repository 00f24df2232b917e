// Stand-in for CameraX's surface combination: an ordered list of surface configs.
package androidx.camera.core.impl;

import java.util.ArrayList;

public class x1_2 {
    public final ArrayList configs = new ArrayList();

    public void a(h_2 config) {
        configs.add(config);
    }
}
