// Stand-in for a library's parcel helper: writes a bundle as a presence flag and its body.
package h8;

import android.os.Bundle;
import android.os.Parcel;

public final class o_2 {
    public static void c(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }
}
