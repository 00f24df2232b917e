// Stand-in for the maps library's map-view delegate proxy.
package p8;

import android.os.IBinder;

public class g_2 extends b8.a_2 {
    public g_2(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
}
