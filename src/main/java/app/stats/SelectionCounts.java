/*
 * Four fixed counts: locations and excluded locations, tracks and excluded tracks.
 */
package app.stats;

public final class SelectionCounts {
    public final int locations;
    public final int excludedLocations;
    public final int tracks;
    public final int excludedTracks;

    public SelectionCounts(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }
}
