/*
 * An immutable geographic point with latitude and longitude as doubles.
 */
package app.barcode;

public class GeoPoint {
    public final double lat;
    public final double lng;

    public GeoPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
