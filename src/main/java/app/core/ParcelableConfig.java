/*
 * Writes eight fields into a parcel as tagged entries between a begin header and an end header.
 * The ids run from 2 to 9 in this order: code, count, level, offset, limit, flags, enabled, label.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;

public final class ParcelableConfig extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ConfigCreator(11);
    public int code;
    public int count;
    public boolean enabled;
    public int flags;
    public String label;
    public int level;
    public int limit;
    public int offset;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.level);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.offset);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.limit);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 8, 4);
        // The boolean is written as a 4-byte int, 1 for true and 0 for false, under id 8.
        parcel.writeInt(this.enabled ? 1 :0);
        ParcelWriter.writeString(parcel, 9, this.label);
        ParcelWriter.endHeader(parcel, beginObjectHeader);
    }
}
