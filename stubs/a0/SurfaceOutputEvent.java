// Stand-in for the camera library's surface-output event.
package a0;

public final class SurfaceOutputEvent {
    public final Object output;

    public SurfaceOutputEvent(Object output) {
        this.output = output;
    }
}
