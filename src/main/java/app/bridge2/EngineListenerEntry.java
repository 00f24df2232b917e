/*
 * Removes its engine from the group's list when that engine shuts down, which keeps the list
 * limited to live engines.
 */
package app.bridge2;

public final class EngineListenerEntry implements EngineListener {

    public final Engine engine;
    public final EngineGroup engineGroup;

    public EngineListenerEntry(EngineGroup engineGroup, Engine engine) {
        this.engineGroup = engineGroup;
        this.engine = engine;
    }

    @Override
    public void onEngineShutdown() {
        engineGroup.engines.remove(engine);
    }

    @Override
    public void onEngineRestart() {}
}
