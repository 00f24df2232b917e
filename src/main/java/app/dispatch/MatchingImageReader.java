package app.dispatch;

import androidx.camera.core.impl.x0_2;
import java.util.ArrayList;

// Matches camera images with their capture results. On the image side, imageCount counts images
// announced by the reader and not yet taken.
public class MatchingImageReader {
    public final Object lock = new Object();
    public int imageCount;
    public final ArrayList<ImageProxy> pendingImages = new ArrayList<>();

    public void acquireImages(x0_2 reader) {
        synchronized (lock) {
            ImageProxy image;
            while (imageCount > 0 && (image = reader.acquireLatestImage()) != null) {
                imageCount--;
                pendingImages.add(image);
            }
        }
    }
}
