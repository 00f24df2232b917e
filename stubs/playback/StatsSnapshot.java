// Stand-in for the media library's decoder counters.
package playback;

public class StatsSnapshot {
    public int renderedFrames;
}
