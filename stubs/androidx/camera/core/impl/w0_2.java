// Stand-in for the camera library's image-available listener.
package androidx.camera.core.impl;

public interface w0_2 {
    void g(x0_2 reader);
}
