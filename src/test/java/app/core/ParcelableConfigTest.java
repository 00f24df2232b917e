/*
 * Checks that ParcelableConfig writes a header and fields that its CREATOR reads back in full:
 * every int, the flag and the label survive, and reading stops exactly at the end of the written
 * data.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableConfigTest {
    @Test
    public void parcelRoundTrip() {
        ParcelableConfig config = new ParcelableConfig();
        config.code = 1;
        config.count = 2;
        config.level = 3;
        config.offset = 4;
        config.limit = 5;
        config.flags = 6;
        config.enabled = true;
        config.label = "cfg";
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The first int must be 20293 with the top 16 bits set, and the second is the byte count
        // that follows these two 4-byte ints.
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        // The next int packs 4 into its upper 16 bits and 2 into its lower 16 bits.
        assertEquals((4 << 16) | 2, parcel.readInt());
        // Rewinds so CREATOR parses the header itself.
        parcel.setDataPosition(0);
        ParcelableConfig back = ParcelableConfig.CREATOR.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, new int[] {back.code, back.count, back.level, back.offset, back.limit, back.flags});
        assertTrue(back.enabled);
        assertEquals("cfg", back.label);
    }
}
