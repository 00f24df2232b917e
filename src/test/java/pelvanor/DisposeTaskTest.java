/*
 * Checks the two restart paths. The plugin's dispose task clears its players only on an engine
 * restart, not on shutdown. The engine's restart notifies its listeners and empties its platform
 * views, its overlays and the view host's listener.
 */
package pelvanor;

import static org.junit.Assert.*;

import app.bridge2.Engine;
import app.bridge2.EngineListener;
import io.flutter.plugin.platform.PlatformViewsController;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.Recorder;

@RunWith(RobolectricTestRunner.class)
public class DisposeTaskTest {
    /**
     * The tests rely on engine.plugins holding a PelvaNorPlugin at index 0 right after
     * construction.
     */
    final Engine engine = new Engine(RuntimeEnvironment.getApplication(), null, new PlatformViewsController(), null, true, true);

    @Test
    public void pluginTaskDisposesPlayersOnRestartOnly() {
        PelvaNorPlugin plugin = (PelvaNorPlugin) engine.plugins.get(0);
        // An "init" call over the plugin's channel creates one player under id "a" in the
        // handler's map.
        Recorder.call(engine.dartExecutor, PelvaNorPluginTest.CHANNEL, "init", Collections.singletonMap("id", "a"));
        Map players = (Map) plugin.playerHandler.reference;
        // Shutdown must leave the map untouched; only the restart below empties it.
        plugin.disposeTask.onEngineShutdown();
        assertEquals(1, players.size());
        plugin.disposeTask.onEngineRestart();
        assertTrue(players.isEmpty());
    }

    @Test
    public void engineTaskRestartsListenersAndClearsViews() {
        int[] restarts = new int[1];
        engine.listeners.add(new EngineListener() {
            public void onEngineRestart() {
                restarts[0]++;
            }

            public void onEngineShutdown() {
            }
        });
        engine.platformViews.views.put(4, "view");
        engine.platformViews.views.put(7, "view");
        engine.viewOverlays.f0.put(2, "overlay");
        // The view host's listener is set first so the test can show that the restart clears it.
        engine.viewHost.listener = engine;
        // The engine restart is driven from the native bridge's pre-restart hook.
        engine.flutterJNI.onPreEngineRestart();
        assertEquals(1, restarts[0]);
        assertEquals(0, engine.platformViews.views.size());
        assertEquals(0, engine.viewOverlays.f0.size());
        assertNull(engine.viewHost.listener);
    }
}
