package aead;

/** The parameters of an envelope AEAD: the remote key-encryption key and the data keys' parameters. */
public final class EnvelopeParams implements primitives.KeyParameters {
    public String kekUri;
    public DekParams dekParameters;
}
