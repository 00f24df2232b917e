// Stand-in for the RTSP library's sent request: its method and headers.
package j3;

public final class a0_2 {
    public final int b;
    public final n_2 c;

    public a0_2(int method, n_2 headers) {
        this.b = method;
        this.c = headers;
    }
}
