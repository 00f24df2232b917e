package proto;

import com.google.crypto.tink.shaded.protobuf.g0_2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The protocol-buffer wire format of the small messages in this package. */
final class Wire {

    /**
     * Appends field n: a varint for a number, length-delimited for bytes or a string. Default
     * values (0, empty, null) are left out.
     */
    static void put(ByteArrayOutputStream out, int field, Object value) {
        if (value instanceof Number) {
            long number = ((Number) value).longValue();
            if (number != 0) {
                varint(out, field << 3);
                varint(out, number);
            }
        } else if (value != null) {
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            if (bytes.length > 0) {
                varint(out, field << 3 | 2);
                varint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
            }
        }
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Reads a message. Slot n holds field n: a Long for a varint, a byte[] for a length-delimited
     * field. Fields past the last slot are skipped.
     */
    static Object[] read(byte[] data, int fields) throws g0_2 {
        Object[] slots = new Object[fields + 1];
        int[] position = {0};
        while (position[0] < data.length) {
            long tag = readVarint(data, position);
            int field = (int) (tag >>> 3);
            Object value;
            if ((tag & 7) == 0) {
                value = readVarint(data, position);
            } else if ((tag & 7) == 2) {
                long length = readVarint(data, position);
                if (length < 0 || length > data.length - position[0]) {
                    throw new g0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
                }
                value = Arrays.copyOfRange(data, position[0], position[0] + (int) length);
                position[0] += (int) length;
            } else {
                throw new g0_2("Protocol message tag had invalid wire type.");
            }
            if (field == 0) {
                throw new g0_2("Protocol message contained an invalid tag (zero).");
            }
            if (field <= fields) {
                slots[field] = value;
            }
        }
        return slots;
    }

    private static long readVarint(byte[] data, int[] position) throws g0_2 {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= data.length) {
                throw new g0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            byte b = data[position[0]++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new g0_2("CodedInputStream encountered a malformed varint.");
    }

    /** Throws t unchecked, so that a method that declares no checked exception can throw it. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // A field of the wrong wire type counts as absent, as an unknown field would.

    static byte[] bytes(Object slot) {
        return slot instanceof byte[] ? (byte[]) slot : new byte[0];
    }

    static String string(Object slot) {
        return new String(bytes(slot), StandardCharsets.UTF_8);
    }

    static int number(Object slot) {
        return slot instanceof Long ? (int) (long) (Long) slot : 0;
    }
}
