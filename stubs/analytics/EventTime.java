// Stand-in for the media library's analytics event time: when, and for which period.
package analytics;

public final class EventTime {
    public final long realtimeMs;
    public final Object period;

    public EventTime(long realtimeMs, Object period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
