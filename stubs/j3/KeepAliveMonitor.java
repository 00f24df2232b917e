// Stand-in for the RTSP library's keep-alive: re-sends OPTIONS every interval while scheduled.
package j3;

import android.os.Handler;
import android.os.Looper;

public final class KeepAliveMonitor implements Runnable {
    public final RtspClient client;
    public final long interval;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This stub has no start or close, so nothing here sets started.
     */
    public boolean started;

    public KeepAliveMonitor(RtspClient client, long interval) {
        this.client = client;
        this.interval = interval;
    }

    public void run() {
        client.sender.send(client.sender.buildRequest(4, client.sessionId, x9.ImmutableMap.create(0, new Object[0], null), client.uri));
        handler.postDelayed(this, interval);
    }
}
