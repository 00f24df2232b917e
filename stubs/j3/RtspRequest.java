// Stand-in for the RTSP library's sent request: its method and headers.
package j3;

public final class RtspRequest {
    public final int method;
    public final RtspHeaders headers;

    public RtspRequest(int method, RtspHeaders headers) {
        this.method = method;
        this.headers = headers;
    }
}
