package app.codec;

import android.graphics.Rect;

import java.util.Arrays;

import media.BitReader;

/**
 * Fills 4-entry palette colours into a row-major pixel array from 2-bit-index run codes.
 */
public final class PaletteRunDecoder {

    public final int[] palette = new int[4];
    public int[] data;
    public Rect bounds;
    public int mode, flags;

    public boolean dirty, locked;
    public int lastX = -1;
    public int lastY = -1;

    /**
     * Out-of-range indices fall back to element 0, so an empty array throws.
     */
    public static int getOrFirst(int[] array, int index) {
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        return array[0];
    }

    /**
     * Replaces the colour's alpha byte with the 4-bit alpha scaled to 8 bits, e.g. 15 * 17 = 255.
     */
    public static int withAlpha(int color, int alpha) {
        // Scales a 4-bit alpha to 8 bits
        alpha = alpha * 17;
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    /**
     * Only every second row is written, starting at row 0 when evenRows is set and row 1 otherwise.
     */
    public final void decodeRuns(BitReader bitReader, boolean evenRows, Rect bounds, int[] data) {
        final int width = bounds.width();
        final int height = bounds.height();
        int y = evenRows ? 0 : 1;
        int i = width * y;
        int x = 0;

        while (y < height) {
            int f = 1, c = 0, pi;
            boolean exhausted = false;

            // A run code is read nibble by nibble until it is long enough for its value
            while (c < f && f <= 0b0100_0000) {
                if (bitReader.bitsLeft() < 4) {
                    exhausted = true;
                    break;
                }
                c = (c << 4) | bitReader.readBits(4);
                f <<= 2;
            }

            if (exhausted) {
                // Running out of input leaves the remaining rows untouched.
                return;
            } else if (c < 0b0100) {
                // A code without a length fills the rest of the row
                pi = c & 0b0011;
                c = width;
            } else {
                pi = c & 0b0011;
                c >>= 2;
            }

            // Runs are clipped at the row end.
            final int count = Math.min(c, width - x);

            if (count > 0) {
                Arrays.fill(data, i, i += count,
                        palette[pi]);
                x += count;
            }
            if (x >= width) {
                y += 2;
                if (y >= height) {
                    return;
                }
                x = 0;
                i = y * width;
                // Each row's codes start on a byte boundary.
                bitReader.byteAlign();
            }
        }
    }

}
