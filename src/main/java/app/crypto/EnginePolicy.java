package app.crypto;

import java.security.GeneralSecurityException;

/** Picks the provider an engine comes from. Callers spell the one method getEngine and getInstance. */
public interface EnginePolicy {
    default Object getEngine(String algorithm) throws GeneralSecurityException {
        return getInstance(algorithm);
    }

    default Object getInstance(String algorithm) throws GeneralSecurityException {
        return getEngine(algorithm);
    }
}
