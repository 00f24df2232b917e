package app.camera.internal;

/** A segment of a byte array handed out by {@link ByteArrayPool}. */
public final class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
