/*
 * Carries the four visible-region corners as eight doubles and moves them through a Parcel. The
 * CREATOR reads exactly what writeToParcel writes.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The corners near left, near right, far left and far right, as latitude and longitude pairs. */
public class VisibleRegion implements Parcelable {
    public static final Parcelable.Creator<VisibleRegion> CREATOR = new Parcelable.Creator<VisibleRegion>() {
        public VisibleRegion createFromParcel(Parcel parcel) {
            // Eight slots hold four corners of two doubles each. readDoubleArray fills this array
            // and needs the written array to be the same length.
            double[] corners = new double[8];
            parcel.readDoubleArray(corners);
            return new VisibleRegion(corners);
        }

        public VisibleRegion[] newArray(int size) {
            return new VisibleRegion[size];
        }
    };
    /**
     * Holds the caller's array itself, since the constructor keeps the reference, so changes made
     * by the caller show here and in later writes.
     */
    public final double[] corners;

    public VisibleRegion(double[] corners) {
        this.corners = corners;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDoubleArray(corners);
    }
}
