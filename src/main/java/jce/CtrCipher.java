package jce;

/** AES-CTR with a random IV of ivSize bytes. */
public final class CtrCipher {
    public final byte[] key;
    public final int ivSize;

    public CtrCipher(byte[] key, int ivSize) {
        this.key = key;
        this.ivSize = ivSize;
    }
}
