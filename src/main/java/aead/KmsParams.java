package aead;

/** The parameters of a KMS AEAD key: the remote key's URI and the variant. */
public final class KmsParams implements primitives.KeyParameters {
    public final String keyUri;
    public final KmsVariants variant;

    public KmsParams(String keyUri, KmsVariants variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }
}
