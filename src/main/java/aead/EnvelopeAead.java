package aead;

/** Envelope AEAD: data keys made from a template, each sealed by a remote key-encryption key. */
public final class EnvelopeAead implements primitives.AeadPrimitive {
    public final proto.KeyTemplateProto dekTemplate;
    public final kms.RemoteAead remote;

    public EnvelopeAead(proto.KeyTemplateProto dekTemplate, kms.RemoteAead remote) {
        this.dekTemplate = dekTemplate;
        this.remote = remote;
    }
}
