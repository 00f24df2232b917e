// Stand-in for the engine's event sink handed to a stream listener: its channel's request handler and an ended flag.
package messaging;

import dispatch.ChannelBridge;

import java.util.concurrent.atomic.AtomicBoolean;

public class PendingReply implements StreamSink {
    public final ChannelBridge channel;
    public final AtomicBoolean done = new AtomicBoolean();

    public PendingReply(ChannelBridge channel) {
        this.channel = channel;
    }
}
