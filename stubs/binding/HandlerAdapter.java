// Stand-in for the engine's stream-handler adapter: passes a channel's listen and cancel on to the
// wrapped stream handler.
package binding;

import channel.EventSink;
import channel.StreamHandler;

public class HandlerAdapter implements StreamHandler {
    public final int kind;
    public final StreamHandler target;

    public HandlerAdapter(int kind, StreamHandler target) {
        this.kind = kind;
        this.target = target;
    }

    public void onListen(Object arguments, EventSink events) {
        target.onListen(arguments, events);
    }

    public void onCancel() {
        target.onCancel();
    }
}
