// Stand-in for the camera library's session-update wait: resolves once a capture result carries an
// update id at least as new as its own.
package requests;

import camera.RequestTracker;
import futures.Completer;

public final class RequestTask {
    public final RequestTracker tracker;
    public final long id;

    public RequestTask(RequestTracker tracker, long id) {
        this.tracker = tracker;
        this.id = id;
    }

    public void attach(Completer completer) {
        tracker.listeners.callbacks.add(result -> {
            if (RequestTracker.idOf(result) < id) {
                return false;
            }
            completer.set(null);
            return true;
        });
    }
}
