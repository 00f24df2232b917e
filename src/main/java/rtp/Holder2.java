package rtp;

/** An open RTP data channel. */
public interface Holder2 {
}
