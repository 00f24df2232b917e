// Stand-in for the camera library's image-reader proxy backed by a platform ImageReader.
package a0;

public interface AndroidImageReaderProxy extends androidx.camera.core.impl.ImageReaderProxy {
}
