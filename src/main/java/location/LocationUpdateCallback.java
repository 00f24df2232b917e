/*
 * Receives each batch of location updates as a Play services LocationResult.
 */
package location;

import com.google.android.gms.location.LocationResult;

/**
 * Receives location updates.
 */
public interface LocationUpdateCallback {
    void onLocationResult(LocationResult result);
}
