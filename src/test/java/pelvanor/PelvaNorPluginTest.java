/*
 * Checks the plugin's life on an engine. Adding it registers its dispose task and serves "init" on
 * the method channel. Destroying the engine detaches it, drops the handler, removes the listener
 * and leaves the channel unanswered, and a later restart must not fail.
 */
package pelvanor;

import static org.junit.Assert.*;

import app.bridge2.Engine;
import io.flutter.plugin.platform.PlatformViewsController;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.Recorder;

@RunWith(RobolectricTestRunner.class)
public class PelvaNorPluginTest {
    /**
     * The method channel name the plugin's handler listens on; other tests in the package reuse
     * it.
     */
    static final String CHANNEL = "com.example.just_audio.methods";

    @Test
    public void attachServesChannelDetachUnhooksAndRestartIsSafe() {
        Engine engine = new Engine(RuntimeEnvironment.getApplication(), null, new PlatformViewsController(), null, true, false);
        PelvaNorPlugin plugin = new PelvaNorPlugin();
        engine.add(plugin);
        assertTrue(engine.listeners.contains(plugin.disposeTask));
        Recorder init = Recorder.call(engine.dartExecutor, CHANNEL, "init", Collections.singletonMap("id", "p1"));
        // "init" must be answered exactly once and without an error.
        assertEquals(1, init.answers);
        assertNull(init.error);

        // Destroying the engine detaches the plugin, so a later call on the channel finds no
        // handler and gets notImplemented.
        engine.destroy();
        assertNull(plugin.playerHandler);
        assertFalse(engine.listeners.contains(plugin.disposeTask));
        assertEquals("notImplemented", Recorder.call(engine.dartExecutor, CHANNEL, "init", null).error);
        // A restart after detach no longer reaches the disposed handler.
        engine.flutterJNI.onPreEngineRestart();
    }
}
