// Stand-in for the RTSP library's session description: the parsed SDP lines.
package j3;

public final class SessionDescription {
    public final String text;

    SessionDescription(String text) {
        this.text = text;
    }

    public static SessionDescription parse(String body) {
        return new SessionDescription(body);
    }
}
