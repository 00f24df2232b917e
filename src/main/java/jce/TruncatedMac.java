package jce;

/** A MAC cut to its first tagSize bytes. */
public final class TruncatedMac {
    public final HmacEngine hmac;
    public final int tagSize;

    public TruncatedMac(HmacEngine hmac, int tagSize) {
        this.hmac = hmac;
        this.tagSize = tagSize;
    }
}
