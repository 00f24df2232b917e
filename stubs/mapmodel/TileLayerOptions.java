// Stand-in for the maps library's tile-overlay options.
package mapmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TileLayerOptions implements Parcelable {
    public float zIndex;
    public boolean visible = true;
    public float transparency;

    public int describeContents() {
        return 0;
    }

    /**
     * Omits the tile provider and fadeIn that maps writes.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(zIndex);
        out.writeInt(visible ? 1 : 0);
        out.writeFloat(transparency);
    }
}
