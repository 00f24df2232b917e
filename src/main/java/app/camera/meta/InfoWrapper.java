/*
 * Wraps an ImmutableImageInfo and exposes its timestamp; info must not be null, or getTimestamp
 * throws.
 */
package app.camera.meta;

import app.camera.info.ImmutableImageInfo;

/** The information of one image. */
public class InfoWrapper {
    public final ImmutableImageInfo info;

    public InfoWrapper(ImmutableImageInfo info) {
        this.info = info;
    }

    public long getTimestamp() {
        return info.timestamp;
    }
}
