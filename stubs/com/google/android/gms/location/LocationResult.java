// Stand-in for the location service's result of one location update.
package com.google.android.gms.location;

public final class LocationResult {
}
