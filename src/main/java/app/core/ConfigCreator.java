/*
 * Rebuilds a ParcelableConfig from a parcel made of an object header followed by field records. In
 * each record's int header, the low 16 bits give the field id and the high 16 bits give the size.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigCreator implements Parcelable.Creator<ParcelableConfig> {
    public final int kind;

    public ConfigCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The high 16 bits are the size, unless they are 0xFFFF, in which case the size is the next
     * int. Example: header 0x00040003 gives size 4 for field 3.
     */
    static int readSize(Parcel parcel, int header) {
        return (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
    }

    // Reads the fields that ParcelableConfig.writeToParcel writes; unknown ids are skipped.
    @Override
    public ParcelableConfig createFromParcel(Parcel parcel) {
        ParcelableConfig config = new ParcelableConfig();
        int end = readSize(parcel, parcel.readInt());
        // The object's size counts from just after its size word, so adding the current position
        // gives an absolute end.
        end += parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = readSize(parcel, header);
            int next = parcel.dataPosition() + size;
            switch (header & 0xFFFF) {
                case 2 -> config.code = parcel.readInt();
                case 3 -> config.count = parcel.readInt();
                case 4 -> config.level = parcel.readInt();
                case 5 -> config.offset = parcel.readInt();
                case 6 -> config.limit = parcel.readInt();
                case 7 -> config.flags = parcel.readInt();
                case 8 -> config.enabled = parcel.readInt() != 0;
                case 9 -> config.label = parcel.readString();
                default -> { }
            }
            // Seeking to next after every record keeps the reader aligned, even when a field id
            // was unknown or read short.
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return config;
    }

    @Override
    public ParcelableConfig[] newArray(int size) {
        return new ParcelableConfig[size];
    }
}
