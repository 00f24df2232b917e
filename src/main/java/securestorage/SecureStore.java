package securestorage;

import javax.crypto.Cipher;

/** The secure-storage plugin's store: its settings and the cipher built from them. */
public class SecureStore {
    public interface CipherFactory {
        Object create(Object settings, Cipher cipher) throws Exception;
    }

    public Object cipher;
    public final Object settings;
    public final CipherFactory cipherFactory;

    public SecureStore(Object settings, CipherFactory cipherFactory) {
        this.settings = settings;
        this.cipherFactory = cipherFactory;
    }
}
