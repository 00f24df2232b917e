// Stand-in for the camera library's camera control: each session update gets a new id, which the
// capture requests of the updated session carry in their tag.
package camera;

import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.core.impl.TagBundle;

public class RequestTracker {
    public static final String TAG_KEY = "CameraControlSessionUpdateId";
    public final CaptureCallbackSet listeners = new CaptureCallbackSet();
    public final TagBundle sessionTags = new TagBundle();
    public long currentId;

    public synchronized long nextId() {
        currentId++;
        sessionTags.tags.put(TAG_KEY, currentId);
        return currentId;
    }

    public static long idOf(TotalCaptureResult result) {
        Object tag = result == null ? null : result.getRequest().getTag();
        Object id = tag instanceof TagBundle ? ((TagBundle) tag).tags.get(TAG_KEY) : null;
        return id instanceof Long ? (Long) id : -1L;
    }
}
