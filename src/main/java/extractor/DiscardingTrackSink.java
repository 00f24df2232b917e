/*
 * A track sink that drops everything: it skips sample bytes in the input and ignores all metadata.
 */
package extractor;

import app.util.ParsableBytes;

public class DiscardingTrackSink implements TrackSink {
    @Override
    public void sampleData(ParsableBytes data, int length) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset) {
    }
}
