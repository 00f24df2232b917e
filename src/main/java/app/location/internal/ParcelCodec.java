package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    /** Writes 1 and the value, or 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
