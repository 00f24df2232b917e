/*
 * Clones the array on the way in and on the way out, so callers can never alter the held bytes.
 */
package util;

/** An immutable byte sequence. */
public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
