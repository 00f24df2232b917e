package aead;

/** An AES-GCM key. */
public final class GcmKey extends app.core.BaseKey {
    public GcmParams parameters;
    public SecretBytes keyBytes;
}
