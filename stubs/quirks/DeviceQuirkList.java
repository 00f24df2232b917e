// Stand-in for the camera library's device quirk list, loaded once for the running device.
package quirks;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.Quirks;
import java.util.ArrayList;
import java.util.List;

public final class DeviceQuirkList {
    public static final Quirks QUIRKS = new Quirks(load());

    private static List<Object> load() {
        List<Object> quirks = new ArrayList<>();
        if (ExtraCroppingQuirk.load()) {
            quirks.add(new ExtraCroppingQuirk());
        }
        return quirks;
    }
}
