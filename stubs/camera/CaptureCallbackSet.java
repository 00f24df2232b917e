// Stand-in for the camera library's capture-result listener set.
package camera;

import java.util.HashSet;

public final class CaptureCallbackSet {
    public final HashSet<CaptureResultListener> callbacks = new HashSet<>();
}
