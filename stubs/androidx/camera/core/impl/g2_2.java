// Stand-in for the camera library's capture types.
package androidx.camera.core.impl;

public enum g2_2 {
    IMAGE_ANALYSIS,
    METERING_REPEATING
}
