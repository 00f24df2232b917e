/*
 * An empty marker type that a renderer's getMediaClock() returns.
 */
package playback;

public interface PlaybackClock {
}
