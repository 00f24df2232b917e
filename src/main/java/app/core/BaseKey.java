package app.core;

/** A key: the bytes its ciphertexts start with, and the key id that those bytes carry, if any. */
public abstract class BaseKey {
    public util.ByteSequence outputPrefix;
    public Integer idRequirement;
}
