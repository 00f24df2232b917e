// Stand-in for the engine's method codec: method calls and reply envelopes to and from bytes.
package app.flutter.common;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    /** Answers result with what the envelope holds. */
    void decodeEnvelope(ByteBuffer envelope, Result result);
}
