// Stand-in for the engine that hosts the app: its messenger, plugins, platform views and lifecycle listeners; no Dart runs here.
package app.bridge2;

import android.content.Context;

import app.core.FlutterPluginRegistrar;
import app.dart.DartExecutor;

import com.google.crypto.tink.internal.i0_2;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.p_2;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.HashSet;

import pelvanor.DisposeTask;

import plugins.EnginePlugin;
import plugins.PluginBinding;

public class Engine {
    public static long spawnParameter;
    public final FlutterJNI flutterJNI;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final i0_2 navigationChannel = new i0_2();
    public final PlatformViewsController platformViews;
    public final p_2 viewOverlays = new p_2();
    public final ViewHost viewHost = new ViewHost();
    public final HashSet<EngineListener> listeners = new HashSet<>();
    public final HashSet<EngineListener> engineLifecycleListeners = listeners;
    public final ArrayList<EnginePlugin> plugins = new ArrayList<>();
    public final PluginBinding binding;

    /**
     * dartVmArgs and waitForRestorationData are ignored here; the engine passes them to its loader
     * and restoration channel.
     */
    public Engine(Context context, FlutterJNI flutterJNI, PlatformViewsController platformViews, String[] dartVmArgs,
                  boolean waitForRestorationData, boolean automaticallyRegisterPlugins) {
        this.flutterJNI = flutterJNI != null ? flutterJNI : new FlutterJNI();
        this.platformViews = platformViews;
        binding = new PluginBinding(context, dartExecutor, this);
        navigationChannel.Y = new fe.r_2(dartExecutor, "flutter/navigation");
        this.flutterJNI.listeners.add(new DisposeTask(1, this));
        this.flutterJNI.attached = true;
        if (automaticallyRegisterPlugins) {
            FlutterPluginRegistrar.registerPlugins(this);
        }
    }

    /**
     * There is no duplicate check here; the engine skips a plugin whose class is already
     * registered.
     */
    public void add(EnginePlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void destroy() {
        for (EngineListener listener : new ArrayList<>(listeners)) {
            listener.onEngineShutdown();
        }
        for (EnginePlugin plugin : plugins) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
        flutterJNI.listeners.clear();
        flutterJNI.attached = false;
    }

    public static final class ViewHost {
        public Object listener;
    }
}
