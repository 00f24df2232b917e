package app.plugin.video;

/** A video player event sent on the event channel. */
public interface PlaybackEvent extends java.io.Serializable {
}
