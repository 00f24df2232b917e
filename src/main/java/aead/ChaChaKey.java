package aead;

/** A ChaCha20-Poly1305 key. */
public final class ChaChaKey extends app.core.BaseKey {
    public SecretBytes keyBytes;
}
