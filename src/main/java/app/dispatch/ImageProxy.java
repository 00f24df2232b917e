package app.dispatch;

import app.camera.meta.InfoWrapper;

/** An image from a reader; closing it frees the reader's slot. */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    InfoWrapper getImageInfo();

    default long getTimestamp() {
        return getImageInfo().getTimestamp();
    }

    @Override
    void close();
}
