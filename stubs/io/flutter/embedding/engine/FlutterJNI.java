// Stand-in for the engine's native bridge (plain Java, no native library loads): attach state, spawn and the restart signal.
package io.flutter.embedding.engine;

import app.bridge2.EngineListener;

import java.util.HashSet;
import java.util.List;

public class FlutterJNI {
    public final HashSet<EngineListener> listeners = new HashSet<>();
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }

    public FlutterJNI spawn(String entrypoint, String library, String initialRoute, List<String> args, long engineId) {
        return new FlutterJNI();
    }

    /** The native side's signal before a hot restart. */
    public void onPreEngineRestart() {
        for (EngineListener listener : listeners) {
            listener.onEngineRestart();
        }
    }
}
