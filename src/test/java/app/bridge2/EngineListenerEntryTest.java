/*
 * Checks that an engine stays in its group across a pre-restart notice and leaves the group once
 * it is destroyed.
 */
package app.bridge2;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineListenerEntryTest {
    @Test
    public void shutdownRemovesEngineRestartKeepsIt() {
        ud.d_2 context = new ud.d_2(RuntimeEnvironment.getApplication());
        EngineGroup group = new EngineGroup(context, null);
        Engine engine = group.createEngine(new MediaClockProvider(context));
        engine.flutterJNI.onPreEngineRestart();
        // The restart notice leaves the group's engine count at one.
        assertEquals(1, group.engines.size());
        engine.destroy();
        // Destroying the engine removes it from the group's list.
        assertTrue(group.engines.isEmpty());
    }
}
