/*
 * Checks that each KeyParams constructor argument lands in its matching field, and that the
 * indices array is kept by reference, so later writes to the caller's array show through the
 * params.
 */
package app.storage.crypto;

import static org.junit.Assert.*;

import org.junit.Test;

public class KeyParamsTest {

    @Test
    public void argumentsMapToFieldsAndIndicesAreShared() {
        int[] indices = {1, 2};
        com.google.common.collect.ImmutableList<String> hash = com.google.common.collect.ImmutableList.of("SHA256");
        KeyParams p = new KeyParams(3, 32, indices, 16, 12, 8, 1000, hash);
        assertEquals(3, p.version);
        assertEquals(32, p.keySize);
        assertEquals(16, p.blockSize);
        assertEquals(12, p.tagSize);
        assertEquals(8, p.nonceSize);
        assertEquals(1000, p.iterations);
        assertSame(hash, p.hashAlgorithm);
        indices[0] = 9;
        assertEquals(9, p.indices[0]);
    }
}
