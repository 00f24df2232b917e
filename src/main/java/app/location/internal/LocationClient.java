package app.location.internal;

public class LocationClient extends com.google.android.gms.common.internal.a_2 {
    public LocationClient(LocationService service) {
        super(service);
    }
}
