// Stand-in for the image-picker's imaging setup, done once.
package imaging;

public final class ImagingSupport {
    public static boolean initialized;

    public static void init() {
        initialized = true;
    }
}
