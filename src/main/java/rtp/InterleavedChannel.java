package rtp;

/** An RTP channel interleaved on the RTSP connection, for one track. */
public final class InterleavedChannel implements Holder2 {
    public final int trackId;

    public InterleavedChannel(int trackId) {
        this.trackId = trackId;
    }
}
