/*
 * Closes a UDP channel and does nothing when it is null.
 */
package core;

import rtp.UdpChannel;

/** Closes channels. */
public final class ChannelCloser {
    public static void closeQuietly(UdpChannel channel) {
        if (channel != null) {
            channel.close();
        }
    }
}
