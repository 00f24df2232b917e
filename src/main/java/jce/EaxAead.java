package jce;

/** AES-EAX with an IV of ivSize bytes and a 16-byte tag. */
public final class EaxAead implements primitives.AeadPrimitive {
    public static final fips.FipsCompatibility FIPS = fips.FipsCompatibility.ALGORITHM_NOT_FIPS;

    public final int ivSize;
    public final byte[] key;
    public final byte[] outputPrefix;

    public EaxAead(int ivSize, byte[] key, byte[] outputPrefix) {
        this.ivSize = ivSize;
        this.key = key;
        this.outputPrefix = outputPrefix;
    }
}
