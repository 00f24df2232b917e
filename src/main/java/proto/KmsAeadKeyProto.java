/*
 * Holds a KMS AEAD key as a version number plus a nested format message. parseFrom decodes the
 * bytes of field 2 with KmsAeadKeyFormatProto.parseFrom, and f() embeds the format's own f()
 * output as field 2.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import java.io.ByteArrayOutputStream;

/** A KMS AEAD key: version (field 1) and its format (2). */
public final class KmsAeadKeyProto {
    int version;
    KmsAeadKeyFormatProto params = new KmsAeadKeyFormatProto();

    public static w_2 newBuilder() {
        return new w_2(KmsAeadKeyProto::new);
    }

    public static void setParams(KmsAeadKeyProto key, KmsAeadKeyFormatProto params) {
        key.params = params;
    }

    public static KmsAeadKeyProto parseFrom(byte[] data, o_2 registry) throws g0_2 {
        Object[] fields = Wire.read(data, 2);
        KmsAeadKeyProto key = new KmsAeadKeyProto();
        // A varint beyond int range is truncated by the int cast in Wire.number.
        key.version = Wire.number(fields[1]);
        key.params = KmsAeadKeyFormatProto.parseFrom(Wire.bytes(fields[2]), registry);
        return key;
    }

    public int getVersion() {
        return version;
    }

    public KmsAeadKeyFormatProto getParams() {
        return params;
    }

    public byte[] f() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Wire.put(out, 1, version);
        // An empty key URI serialises to zero bytes, which Wire.put omits, so field 2 then
        // disappears. It parses back as an empty format.
        Wire.put(out, 2, params.f());
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "KmsAeadKeyProto{version=" + version + ", keyUri=" + params.keyUri + "}";
    }
}
