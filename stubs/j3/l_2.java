// Stand-in for the RTSP library's keep-alive: re-sends OPTIONS every interval while scheduled.
package j3;

import android.os.Handler;
import android.os.Looper;

public final class l_2 implements Runnable {
    public final m_2 client;
    public final long interval;
    public final Handler X = new Handler(Looper.getMainLooper());
    public boolean Z;

    public l_2(m_2 client, long interval) {
        this.client = client;
        this.interval = interval;
    }

    public void run() {
        client.d0.o(client.d0.j(4, client.h0, x9.z0_2.b(0, new Object[0], null), client.e0));
        X.postDelayed(this, interval);
    }
}
