package callbacks;

import android.util.Size;

import java.util.HashMap;

/**
 * Answers a result when work completes; kind 4 answers a platform-view resize with the new
 * buffer size.
 */
public class ResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void run(Size bufferSize) {
        platform.ReplyResult result = (platform.ReplyResult) target;
        if (bufferSize == null) {
            result.error("error", "Failed to resize the platform view", null);
            return;
        }
        HashMap<String, Object> response = new HashMap<>();
        response.put("width", (double) bufferSize.getWidth());
        response.put("height", (double) bufferSize.getHeight());
        result.success(response);
    }
}
