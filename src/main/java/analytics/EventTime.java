package analytics;

import source.Fragment;

/** When an analytics event happened, and in which media period. */
public final class EventTime {
    public final long realtimeMs;
    public final Fragment periodId;

    public EventTime(long realtimeMs, Fragment periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
