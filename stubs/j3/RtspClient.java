// Stand-in for the RTSP library's client: session state, pending requests by CSeq and its sender.
package j3;

import android.net.Uri;
import android.util.SparseArray;
import java.util.List;

public class RtspClient {
    public abstract static class Sender {
        public Object client;
        public int nextCSeq;

        public abstract Object buildRequest(int method, String session, Object headers, Uri uri);

        public abstract void send(Object request);

        public abstract void retryLastRequest();
    }

    public interface Listener {
        void onSessionError(String message, Throwable cause);
    }

    public interface PlaybackListener {
        void onPlaybackStarted(long startUs, List<?> trackTimings);
    }

    public interface Writer {
        void send(List<?> lines);
    }

    public Sender sender;
    public final SparseArray<Object> pendingRequests = new SparseArray<>();
    public Listener sessionListener;
    public PlaybackListener playbackListener;
    public String userAgent;
    public Writer writer;
    public KeepAliveMonitor keepAlive;
    public String sessionId;
    public Uri uri;
    public int state;
    public long sessionTimeoutMs;
    public long p0;
    public String userInfo;
    public boolean authRetried;
    public RtspMessageUtil.Auth authInfo;
    public Throwable error;

    public void continueSetup() {
        sender.send(sender.buildRequest(6, sessionId, x9.ImmutableMap.create(0, new Object[0], null), uri));
    }

    /**
     * Always reports to the session listener, unlike the library's client, which sends errors to
     * the playback listener once timeline and tracks are known.
     */
    public static void reportError(RtspClient client, Throwable error) {
        client.error = error;
        client.sessionListener.onSessionError(error.getMessage(), error);
    }
}
