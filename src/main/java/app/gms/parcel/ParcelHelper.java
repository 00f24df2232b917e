package app.gms.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /** Reads a value written with its presence flag: 0 gives null. */
    public static Parcelable createParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }
}
