// Stand-in for the media library's track-selection receiver.
package source;

public interface SourceUpdater {
    void update(tracks.TrackParameters params);
}
