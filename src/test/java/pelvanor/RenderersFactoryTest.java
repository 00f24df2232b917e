/*
 * Checks that the factory appends an ObserverRenderer tied to the same session after the other
 * renderers.
 */
package pelvanor;

import static org.junit.Assert.*;

import app.dart.DartExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import playback.PlaybackRenderer;

@RunWith(RobolectricTestRunner.class)
public class RenderersFactoryTest {
    @Test
    public void observerRendererAppendedLast() {
        PlayerSession session = new PlayerSession(RuntimeEnvironment.getApplication(), new DartExecutor(), "1");
        // Only the session's handler is passed; the test expects the other arguments to be allowed
        // as null.
        PlaybackRenderer[] renderers = new RenderersFactory(session).createRenderers(session.handler, null, null, null, null);
        PlaybackRenderer last = renderers[renderers.length - 1];
        assertSame(session, ((ObserverRenderer) last).session);
    }
}
