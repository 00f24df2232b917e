package timing;

/** Offsets sample timestamps so that the first one maps to firstSampleTimestampUs. */
public final class TimestampAdjust {
    public final long firstSampleTimestampUs;

    public TimestampAdjust(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
