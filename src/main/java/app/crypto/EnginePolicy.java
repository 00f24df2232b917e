package app.crypto;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

/** Picks the provider an engine comes from. */
public interface EnginePolicy {
    Object getEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
