/*
 * A fixed-size view over an array of track groups.
 */
package app.media.source;

import app.media.common.TrackGroup;

public class TrackGroupArray {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup[] groups) {
        this.groups = groups;
        // length is read once from the array, so the array's size is fixed from here on.
        this.length = groups.length;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }
}
