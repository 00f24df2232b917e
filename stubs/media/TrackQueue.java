// Stand-in for the media library's sample queue, one track's output.
package media;

public class TrackQueue implements extract.TrackSink {
}
