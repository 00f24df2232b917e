// Stand-in for the media library's video-event notification.
package playback;

public final class EventNotification {
    public final Object payload;

    public EventNotification(Object payload) {
        this.payload = payload;
    }
}
