// Stand-in for the remote key service's client registry: a client exists only for a key URI registered here.
package primitives;

import java.security.GeneralSecurityException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class KmsClients {
    private static final Set<String> registered = new CopyOnWriteArraySet<>();

    public final String keyUri;

    private KmsClients(String keyUri) {
        this.keyUri = keyUri;
    }

    public static void register(String keyUri) {
        registered.add(keyUri);
    }

    public static KmsClients forUri(String keyUri) throws GeneralSecurityException {
        if (!registered.contains(keyUri)) {
            throw new GeneralSecurityException("No KMS client does support: " + keyUri);
        }
        return new KmsClients(keyUri);
    }

    public kms.RemoteAead getAead(String keyUri) {
        return new kms.RemoteAead(keyUri);
    }
}
