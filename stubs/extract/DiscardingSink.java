// Stand-in for the media library's discarding track output: samples written to it are dropped.
package extract;

public final class DiscardingSink implements TrackSink {
}
