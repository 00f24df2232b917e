package jce;

/** AES-GCM with a 12-byte IV and a 16-byte tag. */
public final class GcmAead implements primitives.AeadPrimitive {
    public final byte[] key;
    public final util.ByteSequence outputPrefix;

    public GcmAead(byte[] key, util.ByteSequence outputPrefix) {
        this.key = key;
        this.outputPrefix = outputPrefix;
    }
}
