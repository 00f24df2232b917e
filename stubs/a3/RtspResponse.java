// Stand-in for the RTSP library's response: status X, headers Y, body Z.
package a3;

public final class RtspResponse {
    public int X;
    public Object Y;
    public Object Z;
}
