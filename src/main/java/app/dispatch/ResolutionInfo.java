/*
 * A value type for a use case's resolution setup. equals compares resolution and cropRect through
 * their own equals, and rotation by value. hashCode hashes the same three fields, so equal
 * instances hash alike, which lets them serve as map keys.
 */
package app.dispatch;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/**
 * A use case's resolution, crop rect and rotation; equal when all three are.
 */
public final class ResolutionInfo {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public ResolutionInfo(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResolutionInfo)) {
            return false;
        }
        ResolutionInfo other = (ResolutionInfo) o;
        // If this instance's resolution or cropRect is null, this throws NullPointerException
        // instead of returning false.
        return resolution.equals(other.resolution) && cropRect.equals(other.cropRect)
                && rotationDegrees == other.rotationDegrees;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resolution, cropRect, rotationDegrees);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + resolution + ", cropRect=" + cropRect
                + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
