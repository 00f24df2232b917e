/*
 * A connected client built on the location service proxy.
 */
package app.location.internal;

public class LocationClient extends com.google.android.gms.common.internal.ConnectedClient {
    public LocationClient(LocationService service) {
        super(service);
    }
}
