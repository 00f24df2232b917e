/*
 * Reads an InputStream to its end into one byte array. readAllBytes fills a queue of fresh buffers
 * that grow in size, and concatBuffers joins the first totalLen bytes of that queue into the
 * result, with the total capped at 2147483639 bytes.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Esta classe fornece métodos estáticos para trabalhar com streams de bytes.
 */
public abstract class ByteStreams {
    /**
     * Expects the buffers in read order, together holding at least totalLen bytes. With buffers of
     * 128 and 512 and a totalLen of 300, the first is padded to 300 and 172 bytes come from the
     * second at offset 128.
     */
    public static byte[] concatBuffers(ArrayDeque<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }

        byte[] result = bufs.remove();
        if (result.length == totalLen) {
            return result;
        }

        int remaining = totalLen - result.length;
        result = Arrays.copyOf(result, totalLen);
        while (remaining > 0) {
            byte[] buf = bufs.remove();
            int bytesToCopy = Math.min(remaining, buf.length);
            int resultOffset = totalLen - remaining;
            System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
            remaining -= bytesToCopy;
        }

        return result;
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first buffer holds 128 bytes, and growth then gives 512,
        // 2048, 8192, 16384 and so on.
        int capacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int nread = 0;
        // 2147483639 é o maior tamanho de array suportado
        while (nread < 2147483639) {
            int maxRead = Math.min(capacity, 2147483639 - nread);
            byte[] buf = new byte[maxRead];
            bufs.add(buf);
            int position = 0;
            while (position < maxRead) {
                int n = in.read(buf, position, maxRead - position);
                if (n == -1) {
                    return concatBuffers(bufs, nread);
                }
                position += n;
                nread += n;
            }

            // Os buffers crescem 4x enquanto pequenos e 2x depois, saturando nos limites de int
            long grown = (long) capacity * (capacity < 4096 ? 4 : 2);
            if (grown > Integer.MAX_VALUE) {
                capacity = Integer.MAX_VALUE;
            } else if (grown < Integer.MIN_VALUE) {
                capacity = Integer.MIN_VALUE;
            } else {
                capacity = (int) grown;
            }
        }
        // Reaching the cap, one more byte read shows whether the stream is longer than an array
        // can hold.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(bufs, 2147483639);
    }
}
