package app.camera.internal;

/** Something a loader loads. */
public interface Loadable {
}
