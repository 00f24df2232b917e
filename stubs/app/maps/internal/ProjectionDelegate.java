// Stand-in for the maps library's projection delegate proxy.
package app.maps.internal;

import android.os.IBinder;

public class ProjectionDelegate extends app.gms.binder.BaseProxy {
    public ProjectionDelegate(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
