/*
 * Reads big-endian values from a byte array through a moving position. Reads are not checked
 * against limit.
 */
package app.util;

public class ParsableBytes {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        // The mask turns a signed byte such as -1 into 255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // The high byte is read first because Java evaluates the left operand first. For example,
        // bytes 01 02 give 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // Bytes 00 00 01 02 give 258. A first byte of 0x80 or more gives a negative int.
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }
}
