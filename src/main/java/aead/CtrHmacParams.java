package aead;

/** The parameters of AES-CTR-HMAC. */
public final class CtrHmacParams implements primitives.KeyParameters {
    public int ivSize;
    public int tagSize;
    /** The HMAC hash, such as SHA256. */
    public String hashType;
}
