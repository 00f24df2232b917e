package extractor;

public interface TrackSink {
}
