/*
 * Checks that snapshotStatistics reads a TrackChoice at one instant and turns the marks it finds
 * into selection counts.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.SystemClock;
import app.stats.SelectionCounts;
import app.track.TrackChoice;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleStatsTest {
    @Test
    public void countsMarkedEntriesAtOneInstant() {
        // isMarkedAt answers true only for this exact time, so the expected counts hold only if
        // every query uses that same timestamp.
        long now = SystemClock.elapsedRealtime();
        SelectionCounts counts = SampleStats.snapshotStatistics(new TrackChoice() {
            @Override
            public int length() {
                return 3;
            }

            @Override
            public boolean isMarkedAt(long time, int index) {
                return time == now && index != 1;
            }
        });
        // Three entries with only index 1 unmarked give 1, 0, 3 and 2 for locations, excluded
        // locations, tracks and excluded tracks.
        assertArrayEquals(new int[] {1, 0, 3, 2},
                new int[] {counts.locations, counts.excludedLocations, counts.tracks, counts.excludedTracks});
    }
}
