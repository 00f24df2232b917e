// Stand-in for the crypto library's PRF for long inputs (the input is fed in blocks).
package prf;

public class LongInputPrf extends ShortInputPrf {
    public LongInputPrf(String algorithm, byte[] key) {
        super(algorithm, key);
    }
}
