// Stand-in for the engine's message codec: one message to and from bytes.
package app.flutter.common;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
