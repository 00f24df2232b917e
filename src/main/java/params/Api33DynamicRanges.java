package params;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** Dynamic ranges read from the profiles of an API 33 camera. */
public final class Api33DynamicRanges {
    public final DynamicRangeProfiles profiles;

    public Api33DynamicRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
