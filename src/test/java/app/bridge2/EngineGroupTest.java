/*
 * Checks that an engine group's first engine is started with the entrypoint values asserted below.
 * The test then checks that later engines are spawned with their own JNI object and that each
 * engine is tracked in the group. Once the first engine's JNI reports it is no longer attached, a
 * further spawn must fail with the fully-constructed message.
 */
package app.bridge2;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineGroupTest {
    final ud.d_2 context = new ud.d_2(RuntimeEnvironment.getApplication());
    final EngineGroup group = new EngineGroup(context, null);

    @Test
    public void firstEngineRunsMainLaterOnesSpawn() {
        MediaClockProvider options = new MediaClockProvider(context);
        options.activeRenderer = "/start";
        Engine first = group.createEngine(options);
        assertEquals("main", first.dartExecutor.entrypoint.c);
        assertEquals("flutter_assets", first.dartExecutor.entrypoint.a);
        Engine second = group.createEngine(options);
        // A spawned engine gets a JNI object separate from the first engine's.
        assertNotSame(first.flutterJNI, second.flutterJNI);
        assertEquals(2, group.engines.size());
        first.flutterJNI.attached = false;
        // With the first engine detached, the next spawn throws IllegalStateException.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> group.createEngine(options));
        assertEquals("Spawn can only be called on a fully constructed FlutterEngine", e.getMessage());
    }
}
