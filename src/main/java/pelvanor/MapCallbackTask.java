package pelvanor;

import replies.ReplyResult;

import java.util.HashMap;

public final class MapCallbackTask implements Runnable {
    public final int kind;
    public final ReplyResult callback;

    public MapCallbackTask(ReplyResult callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Every kind, unknown ones included, replies with a new empty map; kind only picks which
        // case runs.
        switch (this.kind) {
            case 0: {
                HashMap map = new HashMap();
                callback.success(map);
                return;
            }
            case 1: {
                HashMap map = new HashMap();
                callback.success(map);
                return;
            }
            default: {
                HashMap map = new HashMap();
                callback.success(map);
                return;
            }
        }
    }
}
