// Stand-in for the RTSP library's keep-alive: re-sends OPTIONS every interval while scheduled.
package j3;

import android.os.Handler;
import android.os.Looper;

public final class KeepAliveMonitor implements Runnable {
    public final RtspClient client;
    public final long interval;
    public final Handler X = new Handler(Looper.getMainLooper());
    public boolean Z;

    public KeepAliveMonitor(RtspClient client, long interval) {
        this.client = client;
        this.interval = interval;
    }

    public void run() {
        client.d0.o(client.d0.j(4, client.h0, x9.ImmutableMap.b(0, new Object[0], null), client.e0));
        X.postDelayed(this, interval);
    }
}
