package app.dispatch;

import androidx.camera.core.impl.ImageReaderProxy;

import app.capture.CaptureResultEntry;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// Matches camera images with their capture results by timestamp; matched pairs wait in matched.
// On the image side, imageCount counts images announced by the reader and not yet taken.
public class MatchingImageReader {
    public final Object lock = new Object();
    public boolean closed;
    public int imageCount;
    public final ArrayList<ImageProxy> pendingImages = new ArrayList<>();
    public final HashMap<Long, CaptureResultEntry> pendingResults = new HashMap<>();
    public final ArrayDeque<CaptureResultEntry> matched = new ArrayDeque<>();

    public void acquireImages(ImageReaderProxy reader) {
        synchronized (lock) {
            ImageProxy image;
            while (imageCount > 0 && (image = reader.acquireLatestImage()) != null) {
                imageCount--;
                pendingImages.add(image);
            }
            matchImages();
        }
    }

    public void matchImages() {
        synchronized (lock) {
            for (Iterator<ImageProxy> it = pendingImages.iterator(); it.hasNext(); ) {
                ImageProxy image = it.next();
                CaptureResultEntry entry = pendingResults.remove(image.getTimestamp());
                if (entry != null) {
                    entry.image = image;
                    matched.add(entry);
                    it.remove();
                }
            }
        }
    }
}
