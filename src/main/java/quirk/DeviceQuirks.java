package quirk;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

/** The quirks that apply to this device. */
public final class DeviceQuirks {
    public static final Quirks quirks = new Quirks(new ArrayList<>());
}
