/*
 * Converts a time in microseconds into the target time base.
 */
package app.extractor;

public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
