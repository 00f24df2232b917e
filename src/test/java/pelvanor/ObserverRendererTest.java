/*
 * Drives ObserverRenderer through its lifecycle and checks the state rules and fixed answers. It
 * also checks when a position move is passed on to the PlayerSession, whose resumedPositionUs is
 * updated through the main looper.
 */
package pelvanor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.dart.DartExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import source.SampleSource;

@RunWith(RobolectricTestRunner.class)
public class ObserverRendererTest {
    final PlayerSession session = new PlayerSession(RuntimeEnvironment.getApplication(), new DartExecutor(), "1");
    final ObserverRenderer renderer = new ObserverRenderer(session);

    @Test
    public void lifecycleStatesAndFixedAnswers() {
        SampleSource stream = new SampleSource() { };
        // Starting before a stream is enabled must throw IllegalStateException.
        assertThrows(IllegalStateException.class, renderer::start);
        renderer.enableWithStream(null, null, stream, false, false, 0, 0, null);
        renderer.start();
        // The started state reads as 2, and a reset while enabled must throw.
        assertEquals(2, renderer.getState());
        assertThrows(IllegalStateException.class, renderer::reset);
        renderer.stop();
        renderer.setStreamEnded();
        // Once the stream is marked ended, a new stream cannot be started until disable.
        assertThrows(IllegalStateException.class, () -> renderer.startStream(null, stream, 0, 0, null));
        renderer.disable();
        assertEquals(0, renderer.getState());
        renderer.reset();
        // After disable, state 0, and reset, the reading position is Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, renderer.getReadingPositionUs());
    }

    @Test
    public void moveAfterThreeRepeatsNotifiesSession() {
        // In this batch, 10 is read three times before the move to 20, and the session is expected
        // to stay at -1.
        for (long position : new long[] {10, 10, 10, 20}) {
            renderer.updatePosition(position, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, session.resumedPositionUs);
        // Counting the last 20 above, 20 is read four times before 30, and this time the session
        // records 30.
        for (long position : new long[] {20, 20, 20, 30}) {
            renderer.updatePosition(position, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, session.resumedPositionUs);
    }
}
