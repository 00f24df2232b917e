// Stand-in for the camera library's safe-close image-reader proxy.
package a0;

public interface SafeCloseImageReaderProxy extends androidx.camera.core.impl.ImageReaderProxy {
}
