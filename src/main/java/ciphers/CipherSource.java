package ciphers;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Supplies the ciphers of one family; kind 6 is AES-GCM-SIV. */
public final class CipherSource {
    public final int kind;

    public CipherSource(int kind) {
        this.kind = kind;
    }

    /** A new AES-GCM-SIV cipher, or null when no provider has one. */
    public static Cipher newCipher() {
        try {
            return Cipher.getInstance("AES/GCM-SIV/NoPadding");
        } catch (GeneralSecurityException unavailable) {
            return null;
        }
    }
}
