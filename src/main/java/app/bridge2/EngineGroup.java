/*
 * Manages a group of engines built from shared loader settings. The constructor initializes the
 * loader unless its flag a is already set. createEngine takes its settings from a
 * MediaClockProvider used as an options holder. The first engine is built fresh and starts its
 * Dart entrypoint. Every later engine is spawned from the engine at index 0, which must still be
 * attached. Each new engine gets a listener that drops it from the list on shutdown.
 */
package app.bridge2;

import android.content.Context;

import fe.r_2;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.List;

public final class EngineGroup {
    public final ArrayList<Engine> engines = new ArrayList<>();

    public EngineGroup(ud.d_2 context, String[] dartVmArgs) {
        zd.d_2 flutterLoader = (zd.d_2) io.flutter.plugins.imagepicker.i.P().Y;
        // When a is already set, the loader is not initialized a second time.
        if (!flutterLoader.a) {
            flutterLoader.e(context.getApplicationContext());
            flutterLoader.a(context.getApplicationContext(), dartVmArgs);
        }

    }

    public final Engine createEngine(MediaClockProvider options) {
        // The options fields are reused: standaloneClock holds the context, player the entrypoint,
        // activeRenderer the initial route, mediaClock the entrypoint arguments, and the two
        // booleans control restoration waiting and plugin auto-registration.
        Context context = (Context) options.standaloneClock;
        wd.a_2 dartEntrypoint = (wd.a_2) options.player;
        String initialRoute = (String) options.activeRenderer;
        List<String> dartEntrypointArgs = (List) options.mediaClock;
        PlatformViewsController platformViewsController = new PlatformViewsController();
        boolean waitForRestorationData = options.usingStandaloneClock;
        boolean automaticallyRegisterPlugins = options.started;
        // A missing entrypoint defaults to "main" at the loader's path, which requires the loader
        // to be initialized first.
        if (dartEntrypoint == null) {
            zd.d_2 flutterLoader = (zd.d_2) io.flutter.plugins.imagepicker.i.P().Y;
            if (!flutterLoader.a) {
                throw new AssertionError("DartEntrypoints can only be created once a FlutterEngine is created.");
            }

            dartEntrypoint = new wd.a_2(flutterLoader.d.c, "main");
        }
        Engine engine;
        if (this.engines.size() == 0) {
            engine = new Engine(context, null, platformViewsController, null, waitForRestorationData, automaticallyRegisterPlugins);
            // The route is sent before the entrypoint executes on the next line, so it is already
            // set when Dart starts.
            if (initialRoute != null) {
                ((r_2) engine.navigationChannel.Y).a("setInitialRoute", initialRoute, null);
            }
            engine.dartExecutor.c(dartEntrypoint, dartEntrypointArgs);
        } else {
            // Spawning always uses index 0. Once that engine shuts down, its listener removes it,
            // and the next engine becomes the source.
            Engine firstEngine = this.engines.get(0);
            if (!firstEngine.flutterJNI.isAttached()) {
                throw new IllegalStateException("Spawn can only be called on a fully constructed FlutterEngine");
            }
            FlutterJNI jni = firstEngine.flutterJNI.spawn(dartEntrypoint.c, dartEntrypoint.b, initialRoute, dartEntrypointArgs, Engine.spawnParameter);
            engine = new Engine(context, jni, platformViewsController, null, waitForRestorationData, automaticallyRegisterPlugins);
        }

        this.engines.add(engine);
        engine.engineLifecycleListeners.add(new EngineListenerEntry(this, engine));
        return engine;
    }
}
