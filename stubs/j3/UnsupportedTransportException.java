// Stand-in for the RTSP library's unsupported-transport error.
package j3;

public final class UnsupportedTransportException extends Exception {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
