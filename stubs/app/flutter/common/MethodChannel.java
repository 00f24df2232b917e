// Stand-in for the engine's method channel: method calls on a named channel of a messenger.
package app.flutter.common;

import java.nio.ByteBuffer;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE, null);
    }

    /**
     * The task queue is ignored here; the engine registers the handler on it.
     */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)),
                callback == null ? null : reply -> codec.decodeEnvelope(reply, callback));
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Reply result = new Reply(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                // The engine's channel logs the exception and sends its stack trace with the
                // error.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    /** The one result object a handler gets; the app casts it to each of the result types below. */
    static final class Reply extends results.PendingResult implements Result, app.platform.ChannelResult, platform.ReplyResult,
            app.results.ReplyResult, replies.ReplyResult, result.MethodResult, replies.ReplyWrapper {
        private final MethodCodec codec;
        private BinaryMessenger.BinaryReply reply;

        Reply(MethodCodec codec, BinaryMessenger.BinaryReply reply) {
            this.codec = codec;
            this.reply = reply;
        }

        private void send(ByteBuffer envelope) {
            if (reply == null) {
                throw new IllegalStateException("Reply already submitted");
            }
            BinaryMessenger.BinaryReply once = reply;
            reply = null;
            once.reply(envelope);
        }

        public void success(Object result) {
            send(codec.encodeSuccessEnvelope(result));
        }

        public void error(String errorCode, String errorMessage, Object errorDetails) {
            send(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
        }

        public void notImplemented() {
            send(null);
        }
    }
}
