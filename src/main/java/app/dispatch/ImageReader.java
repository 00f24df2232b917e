/*
 * Adapts a platform android.media.ImageReader to the ImageReaderProxy interface. Each platform
 * Image it acquires is wrapped in an ImageProxy whose info holds that image's timestamp. Listener
 * callbacks are re-sent through the caller's executor, with this adapter standing in as the
 * reader. The remaining calls forward straight to the platform reader.
 */
package app.dispatch;

import android.media.Image;
import android.view.Surface;
import androidx.camera.core.impl.a2_2;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.OnImageAvailableListener;
import app.camera.info.ImmutableImageInfo;
import app.camera.meta.InfoWrapper;
import java.util.concurrent.Executor;

/** A platform image reader as a camera image reader. */
public class ImageReader implements ImageReaderProxy {
    public final android.media.ImageReader reader;

    public ImageReader(android.media.ImageReader reader) {
        this.reader = reader;
    }

    /**
     * A null Image means the reader had nothing to give, and it becomes a null proxy. The
     * timestamp is read once, here, so getTimestamp never touches the Image again.
     */
    private static ImageProxy wrap(Image image) {
        if (image == null) {
            return null;
        }
        InfoWrapper info = new InfoWrapper(new ImmutableImageInfo(null, a2_2.EMPTY, image.getTimestamp()));
        return new ImageProxy() {
            public int getWidth() {
                return image.getWidth();
            }

            public int getHeight() {
                return image.getHeight();
            }

            public InfoWrapper getImageInfo() {
                return info;
            }

            public void close() {
                image.close();
            }
        };
    }

    public ImageProxy acquireLatestImage() {
        return wrap(reader.acquireLatestImage());
    }

    public ImageProxy acquireNextImage() {
        return wrap(reader.acquireNextImage());
    }

    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        // The platform reader argument is ignored. The listener gets this adapter, so whatever it
        // acquires comes back wrapped. Its work runs on the given executor.
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), null);
    }

    public void close() {
        reader.close();
    }

    public int getWidth() {
        return reader.getWidth();
    }

    public int getHeight() {
        return reader.getHeight();
    }

    public int getImageFormat() {
        return reader.getImageFormat();
    }

    public Surface getSurface() {
        return reader.getSurface();
    }

    /**
     * A null listener removes the registration that setOnImageAvailableListener made.
     */
    public void clearOnImageAvailableListener() {
        reader.setOnImageAvailableListener(null, null);
    }

    public int getMaxImages() {
        return reader.getMaxImages();
    }
}
