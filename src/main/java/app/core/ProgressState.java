package app.core;

import app.function.Acceptor;

import java.util.concurrent.atomic.AtomicBoolean;

// Progress of one job: written under lock, then handed to the job's listener.
public class ProgressState {
    public final Object lock = new Object();
    public final AtomicBoolean busy = new AtomicBoolean();
    public float progress;
    public boolean complete;

    public void refresh(boolean cancelled) {
        complete = !cancelled && progress >= 1.0f;
    }

    public void dispatch(int id, Object key, Float progress, Acceptor listener) {
        if (listener != null) {
            listener.accept(progress);
        }
    }
}
