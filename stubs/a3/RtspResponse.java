// Stand-in for the RTSP library's response: status, headers and body.
package a3;

public final class RtspResponse {
    public int status;
    public Object headers;
    public Object body;
}
