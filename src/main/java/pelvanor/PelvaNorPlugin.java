/*
 * Ties the plugin's lifetime to the engine. On attach it creates a ChannelBridge, installs it as
 * the handler of the method channel "com.example.just_audio.methods", and registers a kind-0
 * DisposeTask so an engine restart disposes that handler. Detach disposes the handler, unhooks the
 * channel and removes the same task.
 */
package pelvanor;

import dispatch.ChannelBridge;

import app.flutter.common.MethodChannel;

import plugins.EnginePlugin;
import plugins.PluginBinding;

public class PelvaNorPlugin implements EnginePlugin {
    public ChannelBridge playerHandler;
    public MethodChannel methodChannel;
    public DisposeTask disposeTask;

    @Override public final void onAttachedToEngine(PluginBinding binding) {
        playerHandler = new ChannelBridge(binding.context, binding.messenger);
        methodChannel = new MethodChannel(binding.messenger, "com.example.just_audio.methods");
        methodChannel.setMethodCallHandler(playerHandler);
        // The task is kept in a field so that detach can remove this exact instance from the
        // listener list.
        binding.engine.listeners.add(disposeTask = new DisposeTask(0, this));
    }

    @Override public final void onDetachedFromEngine(PluginBinding binding) {
        // Detach depends on attach having set these fields; otherwise they are null.
        playerHandler.dispose();
        playerHandler = null;
        methodChannel.setMethodCallHandler(null);
        binding.engine.listeners.remove(disposeTask);
    }
}
