/*
 * A binder proxy whose request parcels carry the location manager service interface descriptor.
 */
package app.location.internal;

import android.os.IBinder;
import app.gms.binder.BaseProxy;

public class LocationService extends BaseProxy {
    public LocationService(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
