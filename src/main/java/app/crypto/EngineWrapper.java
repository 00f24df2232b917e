package app.crypto;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/** Makes a cipher engine from a provider, or from the default one when the provider is null. */
public class EngineWrapper {
    public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }

    public Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return create(algorithm, provider);
    }
}
