/*
 * Starts MainActivity under Robolectric, sets adb_enabled, then sends
 * GET_DEVELOPMENT_SETTINGS_ENABLED on the activity's channel and checks the reply. It also checks
 * that destroying the activity clears the first plugin's player handler.
 */
package com.waddini;

import static org.junit.Assert.*;

import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import pelvanor.PelvaNorPlugin;
import testing.Recorder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startRegistersPluginsAnswersSettingsAndDestroysEngine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Settings.Secure.putInt(activity.getContentResolver(), "adb_enabled", 1);
        // The plugin is fetched before destroy, so it can still be inspected after the engine is
        // torn down.
        PelvaNorPlugin plugin = (PelvaNorPlugin) activity.engine.plugins.get(0);
        assertEquals("110", Recorder.call(activity.engine.dartExecutor, MainActivity.CHANNEL,
                "GET_DEVELOPMENT_SETTINGS_ENABLED", null).value);
        controller.destroy();
        assertNull(plugin.playerHandler);
    }
}
