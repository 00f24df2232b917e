/*
 * Reads bit fields, most significant bit first, from a byte array, tracking the position in bits.
 */
package media;

// Reads bits most significant first from a byte array.
public final class BitReader {
    public final byte[] data;
    public int bitPosition;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int bitsLeft() {
        return data.length * 8 - bitPosition;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // The byte index is the position divided by 8, with the bit counted from the top of
            // that byte; position 10 reads bit 5 of data[1].
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

    public void byteAlign() {
        // Rounds up to a multiple of 8: position 10 becomes 16, and 16 stays 16.
        bitPosition = (bitPosition + 7) & ~7;
    }
}
