/*
 * One HLS period spread across several sample stream wrappers. pendingPrepareCount starts at the
 * number of wrappers. The callback tells the player when the period is prepared or wants more
 * loading.
 */
package app.hls;

import app.media.source.TrackGroupArray;

public class HlsMediaPeriod {
    public int pendingPrepareCount;
    public SampleStreamWrapper[] sampleStreamWrappers;
    public TrackGroupArray trackGroups;
    public Callback callback;

    public HlsMediaPeriod(SampleStreamWrapper[] wrappers, Callback callback) {
        this.sampleStreamWrappers = wrappers;
        this.pendingPrepareCount = wrappers.length;
        this.callback = callback;
    }

    /** The player's side of a period. */
    public interface Callback {
        void onPrepared(HlsMediaPeriod period);

        void onContinueLoadingRequested(HlsMediaPeriod period);
    }
}
