/*
 * Immutable record of one bandwidth estimate, stamped with its event time.
 */
package media;

import analytics.EventTime;

/** A bandwidth estimate: load time, bytes loaded and bitrate. */
public final class BandwidthEstimateEvent {
    public final EventTime eventTime;
    /**
     * Time spent loading, in milliseconds; bytes counts the data loaded in that time.
     */
    public final int elapsedMs;
    public final long bytes;
    public final long bitrate;

    public BandwidthEstimateEvent(EventTime eventTime, int elapsedMs, long bytes, long bitrate) {
        this.eventTime = eventTime;
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
        this.bitrate = bitrate;
    }
}
