// Stand-in for the services library's parcel helper: a parcelable goes as a presence flag and its body.
package app.gms.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static final int MARKER = 0;

    public static Object createParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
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
