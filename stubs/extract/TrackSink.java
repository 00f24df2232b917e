// Stand-in for the media library's track output.
package extract;

public interface TrackSink {
}
