package tracking;

import com.google.common.collect.ImmutableList;

import java.util.Collections;

import player.PeriodInfo;
import player.PlaybackSource;

import source.Fragment;

/** Tracks the queue of media periods: the playing, reading and current one. */
public class Dispatcher {
    public Object queue = ImmutableList.copyOf(Collections.emptyList());
    public Fragment playing;
    public Fragment readingPeriod;
    public Fragment current;
    public final PeriodInfo period = new PeriodInfo();
    public Object timeline;

    /** The first queued period, or the playing one when the queue is empty. */
    public static Fragment resolveCurrent(PlaybackSource source, ImmutableList queue, Fragment playing,
            PeriodInfo period) {
        return queue.isEmpty() ? playing : (Fragment) queue.get(0);
    }

    public void update(Object timeline) {
        this.timeline = timeline;
    }
}
