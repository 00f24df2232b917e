// Stand-in for the camera library's image-available listener.
package androidx.camera.core.impl;

public interface OnImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
