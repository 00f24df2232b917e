// Stand-in for the camera library's image reader interface.
package androidx.camera.core.impl;

import android.view.Surface;
import app.dispatch.ImageProxy;
import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    void close();

    int getWidth();

    int getHeight();

    int getImageFormat();

    Surface getSurface();

    void clearOnImageAvailableListener();

    int getMaxImages();
}
