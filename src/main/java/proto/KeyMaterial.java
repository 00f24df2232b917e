package proto;

/** The kind of material a key holds. */
public enum KeyMaterial {
    REMOTE
}
