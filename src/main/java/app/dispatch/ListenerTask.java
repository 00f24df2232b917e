package app.dispatch;

import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.x0_2;

/** Kind 3: tells listener of an image on owner, the reader the listener was given to. */
public class ListenerTask implements w0_2 {
    public final int kind;
    public final x0_2 owner;
    public final w0_2 listener;

    public ListenerTask(int kind, x0_2 owner, w0_2 listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    public void g(x0_2 reader) {
        listener.g(owner);
    }
}
