// Stand-in for the services library's compat messenger: the binder it sends over.
package rpc;

import android.os.IBinder;

public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
