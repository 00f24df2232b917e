package app.sharing;

import androidx.camera.core.impl.q_2;

// A capture result as one sharing child sees it: the parent's result under the child's tag bundle.
public class SharedCaptureResult implements q_2 {
    public final q_2 result;
    public final Object tagBundle;
    public final long timestamp;

    public SharedCaptureResult(q_2 result, Object tagBundle, long timestamp) {
        this.result = result;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    @Override
    public long c() {
        return result != null ? result.c() : timestamp;
    }
}
