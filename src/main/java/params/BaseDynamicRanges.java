package params;

import app.camera.internal.DynamicRangesCompat;

/** The dynamic ranges of a camera that reports no profiles. */
public final class BaseDynamicRanges {
    public static final DynamicRangesCompat compatInstance = new DynamicRangesCompat(new BaseDynamicRanges());
}
