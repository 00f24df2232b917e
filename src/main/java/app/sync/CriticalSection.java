package app.sync;

/** Work that runs under a store's guard. */
public interface CriticalSection {
    Object execute();
}
