package ciphers;

/**
 * An AEAD whose ciphertexts start with the key's output prefix. Kind 0 wraps a primitive; kind 2
 * is the pure-Java ChaCha20-Poly1305 on a raw key.
 */
public final class AeadWrapper implements primitives.AeadPrimitive {
    public final int kind;
    public final primitives.AeadPrimitive primitive;
    public final byte[] key;
    public final byte[] outputPrefix;

    public AeadWrapper(primitives.AeadPrimitive primitive, byte[] outputPrefix) {
        this(0, primitive, null, outputPrefix);
    }

    public AeadWrapper(int kind, byte[] key, byte[] outputPrefix) {
        this(kind, null, key, outputPrefix);
    }

    private AeadWrapper(int kind, primitives.AeadPrimitive primitive, byte[] key, byte[] outputPrefix) {
        this.kind = kind;
        this.primitive = primitive;
        this.key = key;
        this.outputPrefix = outputPrefix;
    }
}
