// Stand-in for the crypto library's PRF interface: output bytes of a given length from input bytes.
package crypto;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException;
}
