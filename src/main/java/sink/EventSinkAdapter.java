package sink;

import app.bridge.DispatchAdapter;
import app.channel.ChannelHandler;
import channel.EventSink;
import channel.StreamHandler;

/**
 * The video event channel's stream handler: while a listener is subscribed, the queue's first holds
 * the sink (as a ChannelHandler's target) and queued events are flushed to it.
 */
public final class EventSinkAdapter implements StreamHandler {
    public final DispatchAdapter queue;

    public EventSinkAdapter(DispatchAdapter queue) {
        this.queue = queue;
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        queue.first = new ChannelHandler(0, events);
        queue.dispatchPendingEvents();
    }

    @Override
    public void onCancel() {
        queue.first = null;
    }
}
