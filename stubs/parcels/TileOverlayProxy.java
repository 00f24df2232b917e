// Stand-in for the maps library's tile-overlay delegate proxy.
package parcels;

import android.os.IBinder;

public class TileOverlayProxy extends app.gms.binder.BaseProxy implements TileOverlayDelegate {
    public TileOverlayProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
