package jce;

/** AES-CTR with a random IV of ivSize bytes. */
public final class CtrCipher {
    public static final fips.FipsCompatibility FIPS = fips.FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;

    public final byte[] key;
    public final int ivSize;

    public CtrCipher(byte[] key, int ivSize) {
        this.key = key;
        this.ivSize = ivSize;
    }
}
