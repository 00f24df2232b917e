// Stand-in for the engine's event channel: "listen"/"cancel" calls on a named channel reach the
// stream handler, and what its sink emits goes back on the same channel.
package binding;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.MethodCall;
import app.flutter.common.MethodCodec;
import channel.EventSink;
import channel.StreamHandler;

public class ChannelBinding {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;
    public final int kind;

    public ChannelBinding(BinaryMessenger messenger, String name, MethodCodec codec, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = kind;
    }

    public void setHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            EventSink active;

            public void onMessage(java.nio.ByteBuffer message, BinaryMessenger.BinaryReply reply) {
                MethodCall call = codec.decodeMethodCall(message);
                if ("listen".equals(call.method)) {
                    if (active != null) {
                        handler.onCancel();
                    }
                    EventSink sink = new EventSink() {
                        public void success(Object event) {
                            if (active == this) {
                                messenger.send(name, codec.encodeSuccessEnvelope(event), null);
                            }
                        }

                        public void error(String code, String msg, Object details) {
                            if (active == this) {
                                messenger.send(name, codec.encodeErrorEnvelope(code, msg, details), null);
                            }
                        }
                    };
                    active = sink;
                    // An exception from onListen or onCancel escapes here, where Flutter's
                    // EventChannel catches it and replies with an "error" envelope.
                    handler.onListen(call.arguments, sink);
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } else if ("cancel".equals(call.method) && active != null) {
                    active = null;
                    handler.onCancel();
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } else if ("cancel".equals(call.method)) {
                    reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
                } else {
                    reply.reply(null);
                }
            }
        });
    }
}
