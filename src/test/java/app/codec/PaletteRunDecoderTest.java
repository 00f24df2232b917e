/*
 * Checks run decoding against a four-entry palette whose colours are the letters A to D, so
 * decoded pixels read as letters and pixels left alone stay 0. The interlaced cases show the
 * boolean choosing which rows are written: with true only even rows change, with false only odd
 * ones, and a one-row bitmap in the odd field gets nothing. Two static palette and alpha helpers
 * are checked on their own.
 */
package app.codec;

import static org.junit.Assert.*;

import android.graphics.Rect;
import media.BitReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaletteRunDecoderTest {
    /**
     * Copies A to D into the first four palette slots, narrows each int to a byte so literals
     * above 0x7F can be passed, and decodes into a zeroed w*h array that covers the whole
     * rectangle.
     */
    static int[] decode(int w, int h, boolean evenRows, int... bytes) {
        PaletteRunDecoder decoder = new PaletteRunDecoder();
        System.arraycopy(new int[] {'A', 'B', 'C', 'D'}, 0, decoder.palette, 0, 4);
        byte[] input = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            input[i] = (byte) bytes[i];
        }
        int[] data = new int[w * h];
        decoder.decodeRuns(new BitReader(input), evenRows, new Rect(0, 0, w, h), data);
        return data;
    }

    @Test
    public void decodesInterlacedRuns() {
        assertArrayEquals(new int[] {'B', 'B', 'B', 'A', 0, 0, 0, 0}, decode(4, 2, true, 0xD4));
        assertArrayEquals(new int[] {0, 0, 0, 0, 'D', 'D', 'D', 'D'}, decode(4, 2, false, 0x00, 0x03));
        // One input byte fills the first six of twelve pixels with D, and the other six stay 0.
        assertArrayEquals(new int[] {'D', 'D', 'D', 'D', 'D', 'D', 0, 0, 0, 0, 0, 0}, decode(12, 1, true, 0x1B));
        // Rows start on a byte boundary: the nibble after row 0 is skipped.
        assertArrayEquals(new int[] {'D', 'D', 0, 0, 'C', 'C'}, decode(2, 3, true, 0xB0, 0x00, 0x02));
        // An odd field of a one-row bitmap has no rows.
        assertArrayEquals(new int[4], decode(4, 1, false, 0x00, 0x03));
    }

    @Test
    public void paletteHelpers() {
        // An index past the end (2 for a two-element array) falls back to element 0, while a valid
        // index returns its own element.
        assertEquals(7, PaletteRunDecoder.getOrFirst(new int[] {7, 8}, 2));
        assertEquals(8, PaletteRunDecoder.getOrFirst(new int[] {7, 8}, 1));
        // Both cases show the 4-bit level copied into both nibbles of the alpha byte (15 gives
        // 0xFF, 1 gives 0x11), with any alpha already in the colour, here 0xAA, replaced.
        assertEquals(0xFF123456, PaletteRunDecoder.withAlpha(0x123456, 15));
        assertEquals(0x11123456, PaletteRunDecoder.withAlpha(0xAA123456, 1));
    }
}
