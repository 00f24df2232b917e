// Stand-in for the RTSP library's sent request: its method and headers.
package j3;

public final class RtspRequest {
    public final int b;
    public final RtspHeaders c;

    public RtspRequest(int method, RtspHeaders headers) {
        this.b = method;
        this.c = headers;
    }
}
