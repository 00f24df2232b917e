// Stand-in for CameraX's extra-cropping device quirk: loaded on the few devices that crop extra on some streams.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;
import java.util.Arrays;

public class ExtraCroppingQuirk {
    public static boolean load() {
        return "samsung".equalsIgnoreCase(Build.BRAND) && Arrays.asList("SM-T580", "SM-J710MN",
                "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M").contains(Build.MODEL.toUpperCase());
    }
}
