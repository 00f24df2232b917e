package player;

/** The player whose playback is tracked. */
public interface PlaybackSource {
}
