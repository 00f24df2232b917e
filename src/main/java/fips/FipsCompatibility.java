package fips;

/**
 * Whether an algorithm may run. In FIPS-only mode no algorithm here is compatible: those that
 * need a FIPS module find none on this platform.
 */
public enum FipsCompatibility {
    ALGORITHM_NOT_FIPS, ALGORITHM_REQUIRES_BORINGCRYPTO;

    /** Set when only FIPS-validated algorithms may run. */
    public static volatile boolean onlyFips;

    public boolean isCompatible() {
        return !onlyFips;
    }
}
