package app.ipc;

import android.util.SparseArray;

// Requests sent to the service and awaiting a reply, by id; the client stays bound while any is.
public class IpcClient {
    public final SparseArray pending = new SparseArray();
    public boolean bound;

    public synchronized void processQueue() {
        if (bound && pending.size() == 0) {
            bound = false;
        }
    }
}
