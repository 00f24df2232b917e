package app.core;

import app.function.Acceptor;

// A job whose future reports progress; a failure goes to the same listener.
public class ProgressTask {
    public final ProgressState state;
    public final int id;
    public final Object key;
    public final Acceptor listener;

    public ProgressTask(ProgressState state, int id, Object key, Acceptor listener) {
        this.state = state;
        this.id = id;
        this.key = key;
        this.listener = listener;
    }

    public void fail(Throwable error) {
        listener.accept(error);
    }
}
