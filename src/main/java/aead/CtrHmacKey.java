/*
 * Holds AES-CTR-HMAC parameters and separate AES and HMAC secret materials.
 */
package aead;

/** An AES-CTR-HMAC key. */
public final class CtrHmacKey extends app.core.BaseKey {
    public CtrHmacParams parameters;
    public SecretBytes aesKey;
    public SecretBytes hmacKey;
}
