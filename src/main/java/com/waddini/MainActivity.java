/*
 * Starts the app: on create it builds the engine, registers every plugin on it and routes the
 * settings method channel to a handler; on destroy it tears the engine down.
 */
package com.waddini;

import android.app.Activity;
import android.os.Bundle;

import app.bridge2.Engine;
import app.core.FlutterPluginRegistrar;
import app.dispatch.MultiCallback;
import app.flutter.common.MethodChannel;

import io.flutter.plugin.platform.PlatformViewsController;

/** The start: makes the engine, registers the plugins and answers the settings channel. */
public class MainActivity extends Activity {
    public static final String CHANNEL = "com.waddini/settings";
    public Engine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine must exist first, because plugin registration and the channel's Dart executor
        // both come from it.
        engine = new Engine(this, null, new PlatformViewsController(), null, true, false);
        FlutterPluginRegistrar.registerPlugins(engine);
        new MethodChannel(engine.dartExecutor, CHANNEL).setMethodCallHandler(new MultiCallback(0, this));
    }

    @Override
    protected void onDestroy() {
        // onDestroy assumes onCreate has set the engine; otherwise this call throws
        // NullPointerException.
        engine.destroy();
        super.onDestroy();
    }
}
