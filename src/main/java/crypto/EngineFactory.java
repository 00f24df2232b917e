package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Gets a JCE engine by algorithm from a provider (the default lookup when null). Implementers
 * override one spelling; the other forwards to it.
 */
public interface EngineFactory {
    default Object getCipher(String algorithm, Provider provider) throws GeneralSecurityException {
        return getMessageDigest(algorithm, provider);
    }

    default Object getMessageDigest(String algorithm, Provider provider) throws GeneralSecurityException {
        return getCipher(algorithm, provider);
    }
}
