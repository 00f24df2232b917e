/*
 * Checks that a renderer media clock can take over only once. Enabling the same clock again, or a
 * supplier that returns null, passes silently. A different second renderer clock raises an error
 * whose cause carries the "Multiple renderer media clocks enabled." message.
 */
package app.bridge2;

import static org.junit.Assert.*;

import org.junit.Test;
import z2.f0_2;

public class MediaClockProviderTest {
    @Test
    public void rendererClockTakesOverOnce() throws Exception {
        MediaClockProvider clock = new MediaClockProvider((x2.i0_2) null, null);
        q2.i0_2 first = new q2.i0_2();
        clock.F(first);
        assertSame(first, clock.x());
        assertFalse(clock.l());
        f0_2 rendererClock = new f0_2();
        rendererClock.position = 5;
        clock.enableRendererClock(() -> rendererClock);
        // The object set before enabling is now what the renderer clock reports.
        assertSame(first, rendererClock.x());
        clock.enableRendererClock(() -> rendererClock);
        // Re-enabling the same clock and a supplier returning null are both accepted.
        clock.enableRendererClock(() -> null);
        q2.i0_2 second = new q2.i0_2();
        clock.F(second);
        assertSame(second, clock.x());
        assertEquals(0, clock.G());
        // A new, different renderer clock is rejected with the wrapped error checked below.
        x2.k_2 e = assertThrows(x2.k_2.class, () -> clock.enableRendererClock(() -> new f0_2()));
        assertEquals("Multiple renderer media clocks enabled.", e.getCause().getMessage());
        assertEquals(1000, e.b);
    }
}
