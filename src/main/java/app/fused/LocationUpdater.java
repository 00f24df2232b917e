/*
 * Requests location updates from the LocationManager's fused provider and delivers them to one
 * listener on the main thread.
 */
package app.fused;

import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Handler;
import android.os.Looper;

public class LocationUpdater {
    public final LocationManager manager;
    public final LocationListener listener;
    public LocationRequest pendingRequest;

    public LocationUpdater(LocationManager manager, LocationListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    // Starts fused updates for the request onto the listener, on the main looper.
    public void requestUpdates(LocationRequest request) {
        // Handler::post serves as the Executor, so listener callbacks run on the main looper
        // whichever thread calls this.
        manager.requestLocationUpdates(LocationManager.FUSED_PROVIDER, request, new Handler(Looper.getMainLooper())::post, listener);
    }
}
