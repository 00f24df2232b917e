/*
 * A plain holder for a point as two doubles, lat and lng.
 */
package app.core;

public class GeoPointData {
    public double lat;
    public double lng;
}
