// Stand-in for the media library's track-selection parameters.
package tracks;

public class TrackParameters {
}
