// Stand-in for the crypto library's engine wrapper: one engine type (Cipher, Mac, ...) by algorithm and provider.
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
