/*
 * Checks that registering the generated plugins adds PelvaNorPlugin as the engine's first plugin
 * without logging anything, and that a null engine does not throw but writes two log lines under
 * the GeneratedPluginsRegister tag.
 */
package app.core;

import static org.junit.Assert.*;

import app.bridge2.Engine;
import io.flutter.plugin.platform.PlatformViewsController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pelvanor.PelvaNorPlugin;

@RunWith(RobolectricTestRunner.class)
public class FlutterPluginRegistrarTest {
    @Test
    public void registersGeneratedPluginsOrLogs() {
        Engine engine = new Engine(RuntimeEnvironment.getApplication(), null, new PlatformViewsController(), null, true, false);
        FlutterPluginRegistrar.registerPlugins(engine);
        assertTrue(engine.plugins.get(0) instanceof PelvaNorPlugin);
        assertTrue(ShadowLog.getLogsForTag("GeneratedPluginsRegister").isEmpty());
        FlutterPluginRegistrar.registerPlugins(null);
        assertEquals(2, ShadowLog.getLogsForTag("GeneratedPluginsRegister").size());
    }
}
