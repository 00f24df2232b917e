// Stand-in for the camera library's image-reader proxy.
package a0;

public interface ImageReaderProxy extends androidx.camera.core.impl.x0_2 {
}
