// Stand-in for the RTSP library's playback error.
package a3;

public final class RtspPlaybackException extends Exception {
    public RtspPlaybackException(String message) {
        super(message);
    }

    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }
}
