package rtp;

import datasource.ChannelException;

/** Opens RTP data channels, and names the factory to fall back to. */
public interface ChannelFactory {
    Holder2 createPipePair(int trackId) throws ChannelException;

    ChannelFactory newFactory();
}
