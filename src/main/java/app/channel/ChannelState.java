package app.channel;

import app.loader.ObserverState;
import app.loader.ObserverTask;

// The loads of one channel: current delivers to observer, pending is one being cancelled.
public class ChannelState {
    public ObserverTask current;
    public ObserverTask pending;
    public boolean dispatching;
    public androidx.lifecycle.MutableLiveData observer;

    // Once no cancelled load is left, the waiting current load starts.
    public void advance() {
        if (pending == null && current != null && current.state == ObserverState.PENDING) {
            current.state = ObserverState.RUNNING;
        }
    }
}
