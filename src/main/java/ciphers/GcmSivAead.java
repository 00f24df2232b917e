/*
 * Keeps the key, output prefix and cipher source for an AES-GCM-SIV AEAD.
 */
package ciphers;

import javax.crypto.Cipher;

/** AES-GCM-SIV, on ciphers from its source. */
public final class GcmSivAead implements primitives.AeadPrimitive {
    public final byte[] key;
    public final byte[] outputPrefix;
    public final CipherSource ciphers;

    public GcmSivAead(byte[] key, byte[] outputPrefix, CipherSource ciphers) {
        this.key = key;
        this.outputPrefix = outputPrefix;
        this.ciphers = ciphers;
    }

    /**
     * CipherSource.newCipher returns null when no provider has AES-GCM-SIV, so a null cipher means
     * unsupported and any other means supported.
     */
    public static boolean isSupported(Cipher cipher) {
        return cipher != null;
    }
}
