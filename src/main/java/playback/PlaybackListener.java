/*
 * An empty type that createRenderers takes once each for video, audio, text and metadata.
 */
package playback;

public interface PlaybackListener {
}
