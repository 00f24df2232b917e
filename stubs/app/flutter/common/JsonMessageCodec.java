// Stand-in for the engine's JSON message codec: a message as UTF-8 JSON text (org.json values).
package app.flutter.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonMessageCodec implements MessageCodec {
    public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();

    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object json = JSONObject.wrap(message);
        String text = json instanceof String ? JSONObject.quote((String) json) : json.toString();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            // Text after the first JSON value is ignored here; the engine codec rejects it as
            // invalid JSON.
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
