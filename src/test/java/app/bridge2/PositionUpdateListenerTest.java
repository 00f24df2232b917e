/*
 * Checks that a position update reaches the renderer's handler only when the message is current. A
 * stale message changes nothing, while a current one posts the position to the main looper.
 */
package app.bridge2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import z2.b0_2;
import z2.f0_2;

@RunWith(RobolectricTestRunner.class)
public class PositionUpdateListenerTest {
    @Test
    public void currentMessagePostsPositionStaleIsIgnored() {
        Object[] delivered = new Object[1];
        f0_2 renderer = new f0_2();
        renderer.F1.a = new Handler(Looper.getMainLooper());
        renderer.F1.b = o -> delivered[0] = o;
        b0_2 message = new b0_2();
        message.b = new z2.d0_2();
        message.b.n = new u.k_2();
        message.b.n.X = renderer;
        new PositionUpdateListener(42).a(message);
        // The message is not yet current, so Q1 stays false and nothing is delivered.
        assertFalse(renderer.Q1);
        // After this assignment the message counts as current, so the same update goes through.
        message.b.j = message;
        new PositionUpdateListener(42).a(message);
        // Delivery is posted to the main looper, so draining it sets Q1 and hands 42 to the
        // listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(renderer.Q1);
        assertEquals(42L, delivered[0]);
    }
}
