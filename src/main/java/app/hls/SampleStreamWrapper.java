package app.hls;

import app.media.source.SequenceableLoader;
import app.media.source.TrackGroupArray;
import app.common.Preconditions;

/** Loads one HLS variant; its track groups are known once it is prepared. */
public class SampleStreamWrapper implements SequenceableLoader {
    public TrackGroupArray trackGroups;

    public void ensurePrepared() {
        Preconditions.checkState("Sample stream wrapper is not prepared", trackGroups != null);
    }
}
