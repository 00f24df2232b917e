// Stand-in for the maps library's camera position.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraPosition implements Parcelable {
    public final double latitude;
    public final double longitude;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(double latitude, double longitude, float zoom, float tilt, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        public CameraPosition createFromParcel(Parcel in) {
            return new CameraPosition(in.readDouble(), in.readDouble(), in.readFloat(), in.readFloat(), in.readFloat());
        }

        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Fields go as five values in order; the maps library writes a SafeParcelable with field ids
     * and a LatLng.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeFloat(zoom);
        out.writeFloat(tilt);
        out.writeFloat(bearing);
    }
}
