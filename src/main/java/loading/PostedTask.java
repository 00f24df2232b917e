package loading;

import media.Callback2;

/** Posted to a handler; kind 1 tells a released-track callback. */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Callback2) target).onInvalid();
    }
}
