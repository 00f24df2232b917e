// Stand-in for the camera library's image-reader proxy.
package androidx.camera.core.impl;

public interface x0_2 {
}
