package app.api;

import android.app.Activity;
import android.content.DialogInterface;

import app.availability.ConnectionResult;
import app.availability.ErrorChecker;

import java.util.concurrent.atomic.AtomicReference;

// Resolves connection errors on its host screen; pending holds the ErrorResult being resolved.
public class ResolutionHelper implements DialogInterface.OnCancelListener {
    public volatile boolean resolving;
    public final ActivityHost host;
    public final ErrorChecker checker;
    public final ApiDispatcher dispatcher;
    public final AtomicReference pending = new AtomicReference<>();

    public ResolutionHelper(ActivityHost host, ErrorChecker checker, ApiDispatcher dispatcher) {
        this.host = host;
        this.checker = checker;
        this.dispatcher = dispatcher;
    }

    public Activity getActivity() {
        return host.activity;
    }

    // A cancelled dialog reports the pending error as code 13 (canceled).
    @Override
    public void onCancel(DialogInterface dialog) {
        ErrorResult error = (ErrorResult) pending.getAndSet(null);
        if (error != null) {
            dispatcher.reportError(new ConnectionResult(13, null), error.clientId);
        }
    }
}
