/*
 * Checks that ResultPoster, run on the session's handler, delivers a bandwidth estimate to the
 * EventCollector under key 1006, with a period id taken from the tracker queue.
 */
package app.camera.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import analytics.EventCollector;
import com.google.common.collect.ImmutableList;
import java.util.Arrays;
import media.BandwidthEstimateEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import source.Fragment;

@RunWith(RobolectricTestRunner.class)
public class ResultPosterTest {
    @Test
    public void postsBandwidthEstimate() {
        EventCollector collector = new EventCollector(null);
        SessionHandle handle = new SessionHandle(new Handler(Looper.getMainLooper()), collector);
        handle.handler.post(new ResultPoster(handle, 12, 3000L, 800L));
        // The runnable runs only when the main looper idles, so the event is read after idle().
        shadowOf(Looper.getMainLooper()).idle();
        BandwidthEstimateEvent event = (BandwidthEstimateEvent) collector.events.get(1006);
        // With an empty tracker queue the event's period id is null.
        assertNull(event.eventTime.periodId);
        assertEquals(3000L, event.bytes);
        Fragment last = new Fragment();
        // With two queued fragments the period id is the last one; calling run directly skips the
        // handler.
        collector.tracker.queue = ImmutableList.copyOf(Arrays.asList(new Fragment(), last));
        new ResultPoster(handle, 1, 2L, 3L).run();
        assertSame(last, ((BandwidthEstimateEvent) collector.events.get(1006)).eventTime.periodId);
    }
}
