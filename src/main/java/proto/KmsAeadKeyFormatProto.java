/*
 * Holds a KMS AEAD key format whose only field is the key URI. It is read from, and written as,
 * field 1 of a protocol-buffer message through Wire.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import java.io.ByteArrayOutputStream;

/** The format of a KMS AEAD key: its key URI (field 1). */
public final class KmsAeadKeyFormatProto {
    String keyUri = "";

    public static w_2 newBuilder() {
        return new w_2(KmsAeadKeyFormatProto::new);
    }

    public static void setKeyUri(KmsAeadKeyFormatProto format, String keyUri) {
        format.keyUri = keyUri;
    }

    public static KmsAeadKeyFormatProto parseFrom(byte[] data, o_2 registry) throws g0_2 {
        KmsAeadKeyFormatProto format = new KmsAeadKeyFormatProto();
        // Only slot 1 is kept. A missing field 1, or a field 1 sent as a varint, leaves the URI as
        // an empty string.
        format.keyUri = Wire.string(Wire.read(data, 1)[1]);
        return format;
    }

    public String getKeyUri() {
        return keyUri;
    }

    public byte[] f() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Wire.put(out, 1, keyUri);
        return out.toByteArray();
    }
}
