package app.plugin.video;

/** A video player error, sent on the event channel as a "VideoError". */
public final class ErrorEvent {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
