/*
 * Holds the track outputs to which readers write their samples.
 */
package app.ts;

import extractor.TrackSink;

public class SeiReader {
    public final TrackSink[] outputs;

    public SeiReader(TrackSink[] outputs) {
        this.outputs = outputs;
    }
}
