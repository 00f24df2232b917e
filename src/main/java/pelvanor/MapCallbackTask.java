/*
 * Answers a pending reply with a new empty HashMap when run. Every kind value, including unknown
 * ones, takes the same path.
 */
package pelvanor;

import replies.ReplyResult;

import java.util.HashMap;

public final class MapCallbackTask implements Runnable {
    public final int kind;
    public final ReplyResult callback;

    /**
     * Arguments come callback first and kind second, which is the reverse of the field order.
     */
    public MapCallbackTask(ReplyResult callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                callback.success(new HashMap());
                return;
            }
            case 1: {
                callback.success(new HashMap());
                return;
            }
            default: {
                callback.success(new HashMap());
                return;
            }
        }
    }
}
