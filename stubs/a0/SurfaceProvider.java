// Stand-in for the camera library's surface provider.
package a0;

public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
