package jce;

import javax.crypto.spec.SecretKeySpec;

/** An HMAC by its JCE algorithm name, such as HMACSHA256. */
public final class HmacEngine {
    public final String algorithm;
    public final SecretKeySpec key;

    public HmacEngine(String algorithm, SecretKeySpec key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
