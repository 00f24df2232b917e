/*
 * A Parcelable settings request whose parcel form is a single int: 1 when alwaysShow is set, else
 * 0.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationSettingsRequest implements Parcelable {
    public boolean alwaysShow;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(alwaysShow ? 1 : 0);
    }
}
