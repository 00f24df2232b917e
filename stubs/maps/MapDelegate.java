// Stand-in for the maps library's map delegate proxy.
package maps;

import android.os.IBinder;

public class MapDelegate extends app.gms.binder.BaseProxy {
    public MapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
