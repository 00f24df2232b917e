package aead;

/** An AES-EAX key. */
public final class EaxKey extends app.core.BaseKey {
    public EaxParams parameters;
    public SecretBytes keyBytes;
}
