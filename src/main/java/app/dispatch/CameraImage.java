/*
 * Wraps an ImageProxy with a Size and an InfoWrapper given by the caller. Width, height and image
 * info come from those, not from the wrapped image, while close passes through to it.
 */
package app.dispatch;

import android.util.Size;
import app.camera.meta.InfoWrapper;

/** An image shown with its own size and information; closing closes the image. */
public class CameraImage implements ImageProxy {
    public final ImageProxy image;
    public final Size size;
    public final InfoWrapper info;

    public CameraImage(ImageProxy image, Size size, InfoWrapper info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    public int getWidth() {
        return size.getWidth();
    }

    public int getHeight() {
        return size.getHeight();
    }

    public InfoWrapper getImageInfo() {
        return info;
    }

    public void close() {
        image.close();
    }
}
