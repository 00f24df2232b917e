// Stand-in for the engine's Dart executor, here its messenger: a message sent on a channel name goes to the handler registered there, and its reply goes back to the sender.
package app.dart;

import app.flutter.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    public wd.a_2 entrypoint;

    /** Runs the entrypoint once; here that only records it, as no Dart runs. */
    public void c(wd.a_2 entrypoint, List<String> args) {
        if (this.entrypoint == null) {
            this.entrypoint = entrypoint;
        }
    }

    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply reply = callback == null ? r -> { } : callback;
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
