// Stand-in for the camera library's legacy AE FPS-range quirk: holds the range to use.
package androidx.camera.camera2.internal.compat.quirk;

public class AeFpsRangeLegacyQuirk {
    public final android.util.Range<Integer> range;

    public AeFpsRangeLegacyQuirk(android.util.Range<Integer> range) {
        this.range = range;
    }
}
