// Stand-in for the camera library's capture-session handler parameters (the callback handler).
package sessioncompat;

import android.os.Handler;

public class CaptureSessionHandlerParams {
    public final Handler handler;

    public CaptureSessionHandlerParams(Handler handler) {
        this.handler = handler;
    }
}
