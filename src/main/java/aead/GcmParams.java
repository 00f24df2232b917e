package aead;

/** The parameters of AES-GCM. */
public final class GcmParams implements primitives.KeyParameters {
    public int ivSize;
    public int tagSize;
}
