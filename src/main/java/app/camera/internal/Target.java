package app.camera.internal;

/** What a {@link SessionHolder} holds. */
public interface Target {
}
