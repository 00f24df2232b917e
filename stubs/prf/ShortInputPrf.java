// Stand-in for the crypto library's PRF for short inputs (HMAC, output truncated to the asked length).
package prf;

import crypto.ByteTransform;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ShortInputPrf implements ByteTransform {
    public final String algorithm;
    public final byte[] key;

    /**
     * No key-length check is made here; the crypto library's HMAC PRF rejects keys shorter than 16
     * bytes.
     */
    public ShortInputPrf(String algorithm, byte[] key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        if (outputLength > mac.getMacLength()) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is " + mac.getMacLength());
        }
        return Arrays.copyOf(mac.doFinal(data), outputLength);
    }
}
