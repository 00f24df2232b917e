package com.waddini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import testing.Recorder;

/** The launcher: starts MainActivity, sends one call on its channel as the engine's other side would, prints the reply. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        Recorder reply = Recorder.call(activity.get().engine.dartExecutor, MainActivity.CHANNEL,
                "GET_DEVELOPMENT_SETTINGS_ENABLED", null);
        System.out.println("GET_DEVELOPMENT_SETTINGS_ENABLED -> " + (reply.answers == 0 ? "no reply" : reply.error != null ? reply.error : reply.value));
        activity.destroy();
    }
}
