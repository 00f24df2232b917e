package jce;

/** Encrypt-then-MAC AEAD: the cipher's output is followed by a tag of tagSize bytes. */
public final class EncryptThenMac implements primitives.AeadPrimitive {
    public final CtrCipher cipher;
    public final TruncatedMac mac;
    public final int tagSize;
    public final byte[] outputPrefix;

    public EncryptThenMac(CtrCipher cipher, TruncatedMac mac, int tagSize, byte[] outputPrefix) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
        this.outputPrefix = outputPrefix;
    }
}
