// Stand-in for the media library's video-size payload.
package media;

public class EventPayload {
}
