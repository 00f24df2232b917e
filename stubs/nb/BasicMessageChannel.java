// Stand-in for the engine's basic message channel: send sends a message, and the reply goes to a result.
package nb;

import app.flutter.common.MethodCodec;
import app.flutter.common.Result;

public class BasicMessageChannel {
    public final fe.g_2 messenger;
    public final String name;
    public final MethodCodec codec;

    public BasicMessageChannel(fe.g_2 messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = (MethodCodec) codec;
    }

    public void send(Object message, Object reply) {
        messenger.send(name, codec.encodeSuccessEnvelope(message), bytes -> {
            if (reply instanceof Result) {
                codec.decodeEnvelope(bytes, (Result) reply);
            }
        });
    }
}
