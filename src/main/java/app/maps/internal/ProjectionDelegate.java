/*
 * Passes a remote binder and its interface descriptor to the base proxy; the int argument is not
 * stored.
 */
package app.maps.internal;

import android.os.IBinder;
import app.gms.binder.BaseProxy;

public class ProjectionDelegate extends BaseProxy {
    public ProjectionDelegate(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
