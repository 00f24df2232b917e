package aead;

/** An AES-GCM-SIV key. */
public final class GcmSivKey extends app.core.BaseKey {
    public SecretBytes keyBytes;
}
