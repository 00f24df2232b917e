/*
 * Stream sink that, on construction, binds a SwitchCallback with code 12 to a ChannelBridge for
 * the given channel name. Cancel unregisters the messenger handler behind the current pending
 * reply.
 */
package pelvanor;

import dispatch.ChannelBridge;
import dispatch.SwitchCallback;

import app.flutter.common.BinaryMessenger;
import messaging.PendingReply;
import messaging.StreamSink;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplyHandler implements StreamSink {
    public PendingReply pending;

    public ReplyHandler(BinaryMessenger binaryMessenger, String replyChannel) {
        ChannelBridge channel = new ChannelBridge(binaryMessenger, replyChannel);

        channel.setHandler(new SwitchCallback(12, this));
    }

    public final void cancel() {
        PendingReply pending = this.pending;
        if (pending != null) {
            ChannelBridge owner = pending.channel;
            // getAndSet lets only the first cancel of a pending reply proceed. The handler is
            // removed only while the owner's reference still holds this same pending reply, so a
            // different registered reply is left alone.
            if (!pending.done.getAndSet(true) && ((AtomicReference) owner.reference).get() == pending) {
                ChannelBridge channel = (ChannelBridge) owner.payload;
                ((BinaryMessenger) channel.target).setMessageHandler((String) channel.payload, null);
            }
        }
    }
}
