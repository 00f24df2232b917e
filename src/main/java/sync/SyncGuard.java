package sync;

/** Guards the work run on a store. */
public interface SyncGuard {
}
