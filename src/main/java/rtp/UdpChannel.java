package rtp;

import datasource.UdpSource;

/** An RTP channel on a UDP socket, paired with its RTCP partner. */
public final class UdpChannel implements Holder2 {
    public final UdpSource source = new UdpSource();
    public UdpChannel partner;

    public int getLocalPort() {
        return source.getLocalPort();
    }

    public void close() {
        source.close();
        if (partner != null) {
            partner.close();
        }
    }
}
