// Stand-in for the engine's JSON method codec: calls as {method, args} and replies as JSON arrays.
package app.flutter.common;

import java.nio.ByteBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMethodCodec implements MethodCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", call.method);
            map.put("args", JSONObject.wrap(call.arguments));
            return JsonMessageCodec.INSTANCE.encodeMessage(map);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object json = JsonMessageCodec.INSTANCE.decodeMessage(message);
        if (json instanceof JSONObject) {
            JSONObject map = (JSONObject) json;
            Object method = map.opt("method");
            if (method instanceof String) {
                return new MethodCall((String) method, unwrap(map.opt("args")));
            }
        }
        throw new IllegalArgumentException("Invalid method call: " + json);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return JsonMessageCodec.INSTANCE.encodeMessage(new JSONArray().put(JSONObject.wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return JsonMessageCodec.INSTANCE.encodeMessage(new JSONArray()
                .put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)));
    }

    /**
     * The engine's decodeEnvelope instead returns the value or throws FlutterException, and its
     * channel handles a null reply.
     */
    public void decodeEnvelope(ByteBuffer envelope, Result result) {
        if (envelope == null) {
            result.notImplemented();
            return;
        }
        Object json = JsonMessageCodec.INSTANCE.decodeMessage(envelope);
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            if (array.length() == 1) {
                result.success(unwrap(array.opt(0)));
                return;
            }
            if (array.length() == 3) {
                // A non-string code or message throws ClassCastException here; the engine rejects
                // such an envelope with IllegalArgumentException.
                result.error((String) array.opt(0), (String) unwrap(array.opt(1)), unwrap(array.opt(2)));
                return;
            }
        }
        throw new IllegalArgumentException("Invalid envelope: " + json);
    }
}
