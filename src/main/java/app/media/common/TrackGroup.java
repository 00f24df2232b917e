package app.media.common;

/** A group of tracks of the same content. */
public class TrackGroup {
}
