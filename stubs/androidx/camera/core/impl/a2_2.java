// Stand-in for the camera library's tag bundle; EMPTY is the empty one.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Map;

public class a2_2 {
    public static final a2_2 EMPTY = new a2_2(Collections.emptyMap());
    public final Map<String, Object> tags;

    public a2_2(Map<String, Object> tags) {
        this.tags = tags;
    }
}
