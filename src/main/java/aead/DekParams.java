package aead;

/** The parameters of the data keys of an envelope AEAD, as a key template's parts. */
public final class DekParams implements primitives.KeyParameters {
    public String typeUrl;
    public byte[] value;
    public proto.OutputPrefix outputPrefix;
}
