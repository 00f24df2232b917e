package extractor;

public class DiscardingTrackSink implements TrackSink {
}
