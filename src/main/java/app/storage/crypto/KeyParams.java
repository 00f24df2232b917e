/*
 * Holds a fixed set of key settings, each assigned once in the constructor with no checks and no
 * copying. The fields are final, but the indices array stays the same object that the caller
 * passed in.
 */
package app.storage.crypto;

import com.google.common.collect.ImmutableList;

public final class KeyParams {

    public final int version;
    public final int[] indices;
    public final int keySize;
    public final int blockSize;
    public final int tagSize;
    public final int nonceSize;
    public final int iterations;
    public final ImmutableList hashAlgorithm;

    /**
     * The argument order differs from the field order: keySize is the second argument and the
     * indices array the third.
     */
    public KeyParams(
            final int version,
            final int keySize,
            final int[] indices,
            final int blockSize,
            final int tagSize,
            final int nonceSize,
            final int iterations,
            final ImmutableList hashAlgorithm
    ) {
        this.version = version;
        this.indices = indices;
        this.keySize = keySize;
        this.blockSize = blockSize;
        this.tagSize = tagSize;
        this.nonceSize = nonceSize;
        this.iterations = iterations;
        this.hashAlgorithm = hashAlgorithm;
    }
}
