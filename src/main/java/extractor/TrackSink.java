/*
 * Receives a track's sample bytes and, per sample, its time, flags, size and offset.
 */
package extractor;

import app.util.ParsableBytes;

public interface TrackSink {
    void sampleData(ParsableBytes data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
