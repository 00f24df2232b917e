package app.dispatch;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.OnImageAvailableListener;

/** Kind 3: tells listener of an image on owner, the reader the listener was given to. */
public class ListenerTask implements OnImageAvailableListener {
    public final int kind;
    public final ImageReaderProxy owner;
    public final OnImageAvailableListener listener;

    public ListenerTask(int kind, ImageReaderProxy owner, OnImageAvailableListener listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    public void onImageAvailable(ImageReaderProxy reader) {
        listener.onImageAvailable(owner);
    }
}
