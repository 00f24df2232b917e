// Stand-in for the RTSP library's message writer: the connection's output stream.
package j3;

import java.io.OutputStream;

public final class x_2 {
    public final OutputStream X;

    public x_2(OutputStream out) {
        this.X = out;
    }
}
