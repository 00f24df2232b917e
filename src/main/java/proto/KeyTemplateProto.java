/*
 * Holds a key template and converts it to and from protocol-buffer bytes through Wire. parseFrom
 * reads fields 1 to 3 into a new instance. f() writes them back in field order and leaves default
 * values out.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

import java.io.ByteArrayOutputStream;

/** A key template: type URL (field 1), key format bytes (2) and output prefix type (3). */
public final class KeyTemplateProto {
    String typeUrl = "";
    byte[] value = new byte[0];
    OutputPrefix outputPrefix = OutputPrefix.UNKNOWN_PREFIX;

    public static KeyTemplateBuilder newBuilder() {
        return new KeyTemplateBuilder();
    }

    /** Declares no checked exception, yet malformed bytes throw the parse exception g0_2 itself. */
    public static KeyTemplateProto parseFrom(byte[] data, o_2 registry) {
        Object[] fields;
        try {
            // Three slots, so fields above 3 are skipped. Absent fields stay null, and the Wire
            // helpers turn them into empty values or 0.
            fields = Wire.read(data, 3);
        } catch (g0_2 e) {
            throw Wire.<RuntimeException>rethrow(e);
        }
        KeyTemplateProto template = new KeyTemplateProto();
        template.typeUrl = Wire.string(fields[1]);
        template.value = Wire.bytes(fields[2]);
        // An absent prefix gives ordinal 0, which is UNKNOWN_PREFIX. A wire value outside 0 to 4
        // throws ArrayIndexOutOfBoundsException.
        template.outputPrefix = OutputPrefix.values()[Wire.number(fields[3])];
        return template;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public byte[] getValue() {
        return value;
    }

    public OutputPrefix getOutputPrefix() {
        return outputPrefix;
    }

    public byte[] f() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Wire.put(out, 1, typeUrl);
        Wire.put(out, 2, value);
        // Ordinal 0 is left out by Wire.put, so UNKNOWN_PREFIX round-trips as an absent field.
        Wire.put(out, 3, outputPrefix.ordinal());
        return out.toByteArray();
    }
}
