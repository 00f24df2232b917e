package app.loader;

import app.channel.ChannelState;

import java.util.concurrent.atomic.AtomicBoolean;

// One background load of a channel; its result is delivered by DispatchTask kind 6.
public class ObserverTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final ChannelState channel;
    public volatile ObserverState state = ObserverState.PENDING;

    public ObserverTask(ChannelState channel) {
        this.channel = channel;
    }
}
