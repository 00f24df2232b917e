package rtp;

/** Falls back to RTP interleaved on the RTSP connection: no UDP port, and no further fallback. */
public final class FallbackChannelFactory implements ChannelFactory {
    @Override
    public Holder2 createPipePair(int trackId) {
        return new InterleavedChannel(trackId);
    }

    @Override
    public ChannelFactory newFactory() {
        return null;
    }
}
