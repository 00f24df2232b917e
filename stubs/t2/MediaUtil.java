// Stand-in for the media library's utilities: N converts ms to us.
package t2;

public final class MediaUtil {
    public static long N(long ms) {
        return ms == Long.MIN_VALUE + 1 || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }
}
