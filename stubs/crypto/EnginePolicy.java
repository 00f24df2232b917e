// Stand-in for the crypto library's engine policy: gets an engine for an algorithm from a preferred provider.
package crypto;

import java.security.GeneralSecurityException;

public interface EnginePolicy {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
