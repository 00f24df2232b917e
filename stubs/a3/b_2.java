// Stand-in for the RTSP library's playback error.
package a3;

public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }

    public b_2(Throwable cause) {
        super(cause);
    }
}
