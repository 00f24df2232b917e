package app.dispatch;

import android.media.Image;
import android.view.Surface;
import androidx.camera.core.impl.a2_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.x0_2;
import app.camera.info.ImmutableImageInfo;
import app.camera.meta.InfoWrapper;
import java.util.concurrent.Executor;

/** A platform image reader as a camera image reader. */
public class ImageReader implements x0_2 {
    public final android.media.ImageReader reader;

    public ImageReader(android.media.ImageReader reader) {
        this.reader = reader;
    }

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

    public ImageProxy E() {
        return wrap(reader.acquireNextImage());
    }

    public void H(w0_2 listener, Executor executor) {
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.g(this)), null);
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

    public int f() {
        return reader.getImageFormat();
    }

    public Surface getSurface() {
        return reader.getSurface();
    }

    public void h() {
        reader.setOnImageAvailableListener(null, null);
    }

    public int z() {
        return reader.getMaxImages();
    }
}
