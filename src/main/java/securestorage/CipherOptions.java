package securestorage;

/** The options that a secure-storage cipher is made with. */
public final class CipherOptions {
}
