// Stand-in for the media library's period queue: the playing and reading periods.
package tracking;

public class QueueTracker {
    public Object playingPeriod;
    public Object readingPeriod;
}
