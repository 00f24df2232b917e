// Stand-in for the engine's standard method codec; values go as Java-serialized arrays.
package app.flutter.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private static ByteBuffer encode(Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(values);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    private static Object[] decode(ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Object[]) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return encode(call.method, call.arguments);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object[] values = decode(message);
        return new MethodCall((String) values[0], values[1]);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(result);
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return encode(errorCode, errorMessage, errorDetails);
    }

    public void decodeEnvelope(ByteBuffer envelope, Result result) {
        if (envelope == null) {
            result.notImplemented();
            return;
        }
        Object[] values = decode(envelope);
        // An envelope holding one value counts as success, where Flutter's codec marks success or
        // error with a leading byte of 0 or 1.
        if (values.length == 1) {
            result.success(values[0]);
        } else {
            result.error((String) values[0], (String) values[1], values[2]);
        }
    }
}
