// Stand-in for the engine's plugin binding: the app context, the engine's messenger and the engine.
package plugins;

import android.content.Context;

import app.bridge2.Engine;
import app.flutter.common.BinaryMessenger;

public class PluginBinding {
    public final Context context;
    public final BinaryMessenger messenger;
    public final Engine engine;

    public PluginBinding(Context context, BinaryMessenger messenger, Engine engine) {
        this.context = context;
        this.messenger = messenger;
        this.engine = engine;
    }
}
