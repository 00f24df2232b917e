package aead;

/** A key's secret material. */
public final class SecretBytes {
    public util.ByteSequence material;
}
