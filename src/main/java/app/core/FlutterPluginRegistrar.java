/*
 * Registers the generated plugins with an engine through reflection, so a failure to find or call
 * the registration method is logged instead of thrown.
 */
package app.core;

import android.util.Log;

import app.bridge2.Engine;

import io.flutter.plugins.GeneratedPluginRegistrant;

import java.lang.reflect.Method;

/**
 * Registra os plugins gerados no engine por reflexão, registrando no log quando falha.
 */
public abstract class FlutterPluginRegistrar {

    public static void registerPlugins(Engine flutterEngine){

        try {
            Method registrationMethod = GeneratedPluginRegistrant.class.getDeclaredMethod("registerWith", Engine.class);
            // The receiver is null because registerWith is static; any Exception from the lookup
            // or the call is caught below, and the caller continues.
            registrationMethod.invoke(null, flutterEngine);
        } catch (Exception e) {
            Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine ("+flutterEngine+") but could not find or invoke the GeneratedPluginRegistrant.");
            Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
        }
    }
}
