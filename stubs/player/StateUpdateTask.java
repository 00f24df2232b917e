// Stand-in for the media library's state notification: gives the state to the holder's listeners.
package player;

import state.StateHolder;

public final class StateUpdateTask implements Runnable {
    public final StateHolder holder;
    public final Object state;
    public final int kind;

    public StateUpdateTask(StateHolder holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    public void run() {
        for (ValueConsumer listener : holder.listeners) {
            listener.accept(state);
        }
    }
}
