package datasource;

import app.media.StreamSpec;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** Reads from a UDP socket bound to the spec's host and port (the rtp.bindHost property overrides the host). */
public final class UdpSource {
    public DatagramSocket socket;

    public void open(StreamSpec spec) throws ChannelException {
        String host = System.getProperty("rtp.bindHost", spec.uri.getHost());
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), spec.uri.getPort()));
        } catch (IOException e) {
            throw new ChannelException(e);
        }
    }

    public int getLocalPort() {
        return socket == null ? -1 : socket.getLocalPort();
    }

    public void close() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
