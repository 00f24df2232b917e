package app.api;

import android.os.Handler;

import app.availability.ConnectionResult;

// Hands connection errors to its handler: message 5 carries the result and the client id.
public class ApiDispatcher {
    public final Handler handler;

    public ApiDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void reportError(ConnectionResult result, int clientId) {
        handler.sendMessage(handler.obtainMessage(5, clientId, 0, result));
    }
}
