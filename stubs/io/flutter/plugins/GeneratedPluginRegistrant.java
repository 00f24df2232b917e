// Stand-in for the host-generated plugin registrant: adds each plugin this tree holds to the engine.
package io.flutter.plugins;

import app.bridge2.Engine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(Engine engine) {
        engine.add(new pelvanor.PelvaNorPlugin());
    }
}
