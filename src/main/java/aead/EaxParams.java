package aead;

/** The parameters of AES-EAX. */
public final class EaxParams implements primitives.KeyParameters {
    public int ivSize;
    public int tagSize;
}
