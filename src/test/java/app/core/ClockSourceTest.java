/*
 * Checks that ClockSource reports nanoseconds: mode 0 returns elapsedRealtimeNanos as is and mode
 * 1 scales elapsedRealtime milliseconds by 1,000,000; exact equality holds because Robolectric's
 * clock does not move between the calls.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockSourceTest {
    @Test
    public void nowInNanoseconds() {
        assertEquals(SystemClock.elapsedRealtimeNanos(), new ClockSource(0).now());
        assertEquals(SystemClock.elapsedRealtime() * 1000000L, new ClockSource(1).now());
    }
}
