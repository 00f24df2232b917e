package proto;

/** The output prefix type of a key; the ordinal is the wire value. */
public enum OutputPrefix {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
