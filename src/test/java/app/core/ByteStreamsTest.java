/*
 * Checks that reading a stream to its end returns exactly its bytes, for a 3000-byte input, an
 * all-zero 128-byte input and an empty one.
 */
package app.core;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class ByteStreamsTest {
    static byte[] read(byte[] input) throws Exception {
        return ByteStreams.readAllBytes(new ByteArrayInputStream(input));
    }

    @Test
    public void readAllBytesKeepsEveryByte() throws Exception {
        // Values wrap every 256 bytes, so a byte lost or reordered anywhere along the length
        // changes the result.
        byte[] big = new byte[3000];
        for (int i = 0; i < big.length; i++) {
            big[i] = (byte) i;
        }
        assertArrayEquals(big, read(big));
        assertArrayEquals(new byte[128], read(new byte[128]));
        assertEquals(0, read(new byte[0]).length);
    }
}
