// Stand-in for the media library's parser exception.
package q2;

public final class g0_2 extends Exception {
    g0_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static g0_2 b(String message, Throwable cause) {
        return new g0_2(message, cause);
    }
}
