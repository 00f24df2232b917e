/*
 * Receives a location, or an ErrorCode when the position request fails.
 */
package app.location;

import android.location.Location;
import app.errors.ErrorCode;

public interface PositionCallback {
    void onPosition(Location location);

    void onError(ErrorCode errorCode);
}
