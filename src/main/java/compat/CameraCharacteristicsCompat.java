/*
 * Wraps a camera's characteristics and reads typed values from them by key.
 */
package compat;

import android.hardware.camera2.CameraCharacteristics;

/** Reads values from a camera's characteristics. */
public final class CameraCharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Passes straight to CameraCharacteristics.get, so a key the device does not report gives
     * null.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
