/*
 * Test double that stores every result or event-sink callback as one string in got, in call order,
 * so a test can compare a whole sequence with a single assertEquals. pending() adapts it to a
 * PendingResult, and Wire decodes outgoing event envelopes into a separate Rec.
 */
package testing;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.MethodCall;
import app.flutter.common.StandardMethodCodec;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import results.PendingResult;

/** Records what a result or event sink receives, as "ok:v", "err:code:msg" or "ni". */
public class Rec implements result.MethodResult, channel.EventSink {
    public final List<String> got = new ArrayList<>();

    public void success(Object v) {
        // String concatenation turns null into "ok:null" and prints maps and lists with their
        // toString.
        got.add("ok:" + v);
    }

    public void error(String code, String msg, Object details) {
        got.add("err:" + code + ":" + msg);
    }

    public void notImplemented() {
        got.add("ni");
    }

    /**
     * Each call returns a new object, but all of them append to the same got list.
     */
    public PendingResult pending() {
        return new PendingResult() {
            public void success(Object v) {
                Rec.this.success(v);
            }

            public void error(String c, String m, Object d) {
                Rec.this.error(c, m, d);
            }

            public void notImplemented() {
                Rec.this.notImplemented();
            }
        };
    }

    /** A messenger whose outgoing messages are event envelopes, decoded into events. */
    public static class Wire implements BinaryMessenger {
        /**
         * One handler per channel; setting a handler again replaces the previous one.
         */
        public final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
        public final Rec events = new Rec();

        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            // The channel and reply callback are ignored; each decoded envelope becomes a success
            // or error on events.
            StandardMethodCodec.INSTANCE.decodeEnvelope(message, events);
        }

        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            handlers.put(channel, handler);
        }

        public void call(String channel, String method) {
            // The reply is discarded. Calling a channel with no registered handler throws
            // NullPointerException.
            handlers.get(channel).onMessage(StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, null)), r -> { });
        }
    }
}
