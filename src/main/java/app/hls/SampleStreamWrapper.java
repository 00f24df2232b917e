package app.hls;

import app.media.source.SequenceableLoader;
import app.media.source.TrackGroupArray;
import app.util.StateChecks;

/** Loads one HLS variant; its track groups are known once it is prepared. */
public class SampleStreamWrapper implements SequenceableLoader {
    public TrackGroupArray trackGroups;

    public void ensurePrepared() {
        StateChecks.check("Sample stream wrapper is not prepared", trackGroups != null);
    }
}
