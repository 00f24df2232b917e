// Stand-in for the RTSP library's session description: the parsed SDP lines.
package j3;

public final class f0_2 {
    public final String text;

    f0_2(String text) {
        this.text = text;
    }

    public static f0_2 a(String body) {
        return new f0_2(body);
    }
}
