// Stand-in for the media library's utilities: msToUs converts ms to us.
package t2;

public final class MediaUtil {
    public static long msToUs(long ms) {
        return ms == Long.MIN_VALUE + 1 || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }
}
