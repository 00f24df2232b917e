// Stand-in for CameraX's small-display-size device quirk.
package androidx.camera.camera2.internal.compat.quirk;

public class SmallDisplaySizeQuirk {
}
