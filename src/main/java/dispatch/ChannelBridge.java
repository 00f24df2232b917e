/*
 * Bridges Flutter's messenger to the player plugin in three roles, chosen by constructor, that
 * share three untyped fields whose meaning depends on the role. As a player method handler it
 * creates, disposes and clears PlayerSession objects keyed by id. As an event channel, setHandler
 * installs or removes a stream handler on the named channel by wrapping the callback in a third
 * bridge. That bridge decodes listen and cancel messages, keeps at most one active sink and
 * forwards both to the SwitchCallback. Each method casts the fields to its own role's types, so
 * calling it on a bridge of another role fails.
 */
package dispatch;

import android.content.Context;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.MethodCall;
import app.flutter.common.MethodCallHandler;
import app.flutter.common.Result;
import app.flutter.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import messaging.PendingReply;

import pelvanor.MapCallbackTask;
import pelvanor.PlayerSession;

import replies.ReplyResult;

/**
 * Three roles. Player handler (context, messenger): target is the messenger, payload the context
 * and reference the players by id. Event channel (messenger, name): target is the messenger and
 * payload the name. Stream request handler (channel, callback): target is the callback, payload the
 * event channel and reference the active sink.
 */
public final class ChannelBridge implements MethodCallHandler, BinaryMessenger.BinaryMessageHandler {
    /**
     * Per role this is the messenger or the stream callback, payload is the context, channel name
     * or parent bridge, and reference is the player map, null, or the active sink slot.
     */
    public final Object target;
    public final Object payload;
    public final Object reference;

    public ChannelBridge(Context context, BinaryMessenger messenger) {
        target = messenger;
        payload = context;
        reference = new HashMap<String, PlayerSession>();
    }

    public ChannelBridge(BinaryMessenger messenger, String name) {
        target = messenger;
        payload = name;
        reference = null;
    }

    public ChannelBridge(ChannelBridge channel, SwitchCallback callback) {
        target = callback;
        payload = channel;
        reference = new AtomicReference<PendingReply>();
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // Assumes the player-handler role; the id argument is read for every method and is null
        // for calls that send none.
        HashMap<String, PlayerSession> players = (HashMap<String, PlayerSession>) reference;
        String id = call.argument("id");
        switch (call.method) {
            case "init":
                // An init for an id already in the map replaces the stored session; the earlier
                // session is not disposed here.
                players.put(id, new PlayerSession((Context) payload, (BinaryMessenger) target, id));
                result.success(null);
                break;
            case "disposePlayer":
                // An unknown id is not an error: remove returns null, nothing is disposed and the
                // reply is still sent.
                PlayerSession player = players.remove(id);
                if (player != null) {
                    player.dispose();
                }
                // MapCallbackTask sends the reply and needs the result to be a ReplyResult;
                // another Result type fails the cast.
                new MapCallbackTask((ReplyResult) result, 0).run();
                break;
            case "disposeAllPlayers":
                // Every session is disposed and the map emptied before the kind 1 reply goes out.
                dispose();
                new MapCallbackTask((ReplyResult) result, 1).run();
                break;
            default:
                // Methods other than these three report not-implemented to the caller.
                result.notImplemented();
        }
    }

    public void dispose() {
        HashMap<String, PlayerSession> players = (HashMap<String, PlayerSession>) reference;
        // Iterates a snapshot of the sessions, so changes to the map during a dispose cannot
        // disturb the loop; the map is cleared only after all are disposed.
        for (PlayerSession player : new ArrayList<>(players.values())) {
            player.dispose();
        }
        players.clear();
    }

    /**
     * A null callback removes the handler; otherwise each call wraps the callback in a new bridge
     * with its own empty sink slot.
     */
    public void setHandler(SwitchCallback callback) {
        ((BinaryMessenger) target).setMessageHandler((String) payload,
                callback == null ? null : new ChannelBridge(this, callback));
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        // Incoming messages are standard method calls, and replies go back as encoded success or
        // error envelopes.
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        MethodCall call = codec.decodeMethodCall(message);
        SwitchCallback callback = (SwitchCallback) target;
        AtomicReference<PendingReply> activeSink = (AtomicReference<PendingReply>) reference;
        if ("listen".equals(call.method)) {
            // A new listen replaces any active sink, and the previous stream is cancelled before
            // the new one starts, so the callback never sees two listens without a cancel between
            // them.
            PendingReply sink = new PendingReply(this);
            if (activeSink.getAndSet(sink) != null) {
                callback.onCancel(null);
            }
            // The success reply is sent only after onListen has stored the sink.
            callback.onListen(call.arguments, sink);
            reply.reply(codec.encodeSuccessEnvelope(null));
        } else if ("cancel".equals(call.method)) {
            // Clearing the slot and reading the old value happen in one atomic step. For listen,
            // cancel, cancel: the first cancel finds the sink and succeeds, and the second finds
            // null and gets the error envelope.
            if (activeSink.getAndSet(null) != null) {
                callback.onCancel(call.arguments);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else {
                reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
            }
        } else {
            // Any other method is answered with a null reply rather than an envelope.
            reply.reply(null);
        }
    }
}
