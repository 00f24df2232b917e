// Stand-in for the camera library's tag bundle: tags attached to a capture request.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class TagBundle {
    public final Map<String, Object> tags = new HashMap<>();
}
