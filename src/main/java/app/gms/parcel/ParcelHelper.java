package app.gms.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelables in a parcel behind a presence flag: 1 and the value, or 0 for null. */
public final class ParcelHelper {
    public static Parcelable createParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
