// Stand-in for the engine's plugin type: told when attached to and detached from an engine.
package plugins;

public interface EnginePlugin {
    void onAttachedToEngine(PluginBinding binding);

    void onDetachedFromEngine(PluginBinding binding);
}
