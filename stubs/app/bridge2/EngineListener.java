// Stand-in for the engine's lifecycle listener: told before a restart and before the engine shuts down.
package app.bridge2;

public interface EngineListener {
    void onEngineRestart();

    void onEngineShutdown();
}
