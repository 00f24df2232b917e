/*
 * Listens for package broadcasts and reacts only to the services package. For a match it signals
 * the adapter, then unregisters from the stored context once and clears it.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.availability.ErrorChecker;
import app.bridge.DispatchAdapter;

// Waits for the services package to be installed, then tells the adapter once and unregisters.
public class ReceiverCallback extends BroadcastReceiver {
    public Context context;
    public final DispatchAdapter adapter;

    public ReceiverCallback(DispatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // For a package URI, the scheme-specific part is the package name.
        if (data != null && ErrorChecker.SERVICES_PACKAGE.equals(data.getSchemeSpecificPart())) {
            adapter.onUpdateSuccess();
            // Locking on this object lets only one matching broadcast unregister the receiver
            // through the stored context.
            synchronized (this) {
                if (this.context != null) {
                    this.context.unregisterReceiver(this);
                }
                // Clearing the context makes later matches skip unregisterReceiver, which would
                // throw for a receiver that is no longer registered. The adapter is still
                // signalled for those later matches.
                this.context = null;
            }
        }
    }
}
