// Stand-in for the media library's analytics event with its time and counters.
package receivers;

public final class EventTask {
    public final int kind;
    public final analytics.EventTime time;
    public final playback.StatsSnapshot stats;

    public EventTask(int kind, analytics.EventTime time, playback.StatsSnapshot stats) {
        this.kind = kind;
        this.time = time;
        this.stats = stats;
    }
}
