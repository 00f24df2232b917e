// Stand-in for the media library's playback exception: type (a), cause and error code (b).
package x2;

public class k_2 extends Exception {
    public final int a;
    public final int b;

    public k_2(int type, Throwable cause, int errorCode) {
        super(cause);
        a = type;
        b = errorCode;
    }
}
