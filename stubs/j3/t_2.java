// Stand-in for the RTSP library's unsupported-transport error.
package j3;

public final class t_2 extends Exception {
    public t_2(String message) {
        super(message);
    }
}
