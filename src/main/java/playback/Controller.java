package playback;

import player.PlaybackSource;

/** A player that hands out its current timeline. */
public interface Controller extends PlaybackSource {
    Object currentTimeline();
}
