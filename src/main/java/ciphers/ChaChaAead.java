/*
 * Holds the key, output prefix and provider for a ChaCha20-Poly1305 AEAD, and gets its cipher by
 * JCE name.
 */
package ciphers;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

/** ChaCha20-Poly1305 on the platform's cipher from the given provider. */
public final class ChaChaAead implements primitives.AeadPrimitive {
    public final byte[] key;
    public final byte[] outputPrefix;
    public final Provider provider;

    public ChaChaAead(byte[] key, byte[] outputPrefix, Provider provider) {
        this.key = key;
        this.outputPrefix = outputPrefix;
        this.provider = provider;
    }

    /**
     * Looks the cipher up by name alone through the default provider search, which throws when no
     * installed provider offers ChaCha20-Poly1305.
     */
    public static Cipher getCipher() throws GeneralSecurityException {
        return Cipher.getInstance("ChaCha20-Poly1305");
    }
}
