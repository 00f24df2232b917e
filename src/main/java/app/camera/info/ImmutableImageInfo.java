/*
 * Immutable image metadata: an untyped sensor-to-buffer value, a tag bundle, and a timestamp that
 * InfoWrapper reads.
 */
package app.camera.info;

import androidx.camera.core.impl.a2_2;

public class ImmutableImageInfo {
    public final Object sensorToBuffer;
    public final a2_2 tagBundle;
    public final long timestamp;

    public ImmutableImageInfo(Object sensorToBuffer, a2_2 tagBundle, long timestamp) {
        this.sensorToBuffer = sensorToBuffer;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
