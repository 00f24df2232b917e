// Stand-in for the RTSP library's client: session state, pending requests by CSeq and its sender.
package j3;

import android.net.Uri;
import android.util.SparseArray;
import java.util.List;

public class RtspClient {
    public abstract static class Sender {
        public Object Z;
        public int X;

        public abstract Object j(int method, String session, Object headers, Uri uri);

        public abstract void o(Object request);

        public abstract void n();
    }

    public interface Listener {
        void e(String message, Throwable cause);
    }

    public interface PlaybackListener {
        void d(long startUs, List<?> trackTimings);
    }

    public interface Writer {
        void b(List<?> lines);
    }

    public Sender d0;
    public final SparseArray<Object> c0 = new SparseArray<>();
    public Listener X;
    public PlaybackListener Y;
    public String Z;
    public Writer f0;
    public KeepAliveMonitor j0;
    public String h0;
    public Uri e0;
    public int l0;
    public long i0;
    public long p0;
    public String g0;
    public boolean n0;
    public RtspMessageUtil.Auth k0;
    public Throwable error;

    public void b() {
        d0.o(d0.j(6, h0, x9.ImmutableMap.b(0, new Object[0], null), e0));
    }

    public static void a(RtspClient client, Throwable error) {
        client.error = error;
        client.X.e(error.getMessage(), error);
    }
}
