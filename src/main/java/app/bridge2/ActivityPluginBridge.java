/*
 * Holds an activity, a lifecycle reference built from the given lifecycle, and sets of listeners
 * for plugins attached to that activity. Listeners for new intents and activity results are added
 * and removed through paired methods, and the sets ignore duplicates. When state is saved, c walks
 * the save-state listeners and merges each one's state into the outgoing bundle, either by asking
 * a remote delegate or by using a stored pending bundle.
 */
package app.bridge2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.p_2;

import com.google.crypto.tink.internal.RuntimeRemoteException;

import fe.t_2;
import fe.v_2;

import h8.o_2;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.HashSet;

public final class ActivityPluginBridge implements ce.b_2 {
    public final Activity activity;
    public final HiddenLifecycleReference lifecycleReference;

    public final HashSet<v_2> activityResultListeners = new HashSet<>();
    public final HashSet<t_2> newIntentListeners = new HashSet<>();
    public final HashSet<io.flutter.plugins.googlemaps.j_2> saveStateListeners;
    public final HashSet userLeaveHintListeners = new HashSet<>();
    public final HashSet windowFocusListeners = new HashSet<>();

    public ActivityPluginBridge(Activity activity, p_2 lifecycle) {
        new HashSet<>();
        saveStateListeners = new HashSet<>();
        this.activity = activity;
        lifecycleReference = new HiddenLifecycleReference(lifecycle);
    }

    public final void a(t_2 listener) {
        newIntentListeners.add(listener);
    }

    public final void b(v_2 listener) {
        activityResultListeners.add(listener);
    }

    // Collects the saved state of every registered listener into the bundle.
    public final void c(Bundle bundle) {
        for (io.flutter.plugins.googlemaps.j_2 listener : saveStateListeners) {
            if (listener.k0) {
                continue;
            }
            b7.j_2 delegateHolder = listener.b0.a0;
            io.flutter.plugins.imagepicker.i delegate = (io.flutter.plugins.imagepicker.i) delegateHolder.b;
            // A present delegate takes priority. The pending bundle is only consulted when the
            // delegate is null.
            if (delegate != null) {
                try {
                    Bundle state = new Bundle();
                    p8.d_2.b(bundle, state);
                    b8.a_2 remote = (p8.g_2) delegate.Z;
                    // Ask the remote delegate to fill in its state.
                    Parcel data = remote.g0();
                    // The state bundle is written into the request parcel and sent as transaction
                    // 7. The reply is then read in that same order.
                    o_2.c(data, state);
                    Parcel reply = remote.f0(data, 7);
                    // A nonzero leading int marks that a bundle follows in the reply. With zero,
                    // state keeps what it held before the call.
                    if (reply.readInt() != 0) {
                        state.readFromParcel(reply);
                    }
                    reply.recycle();
                    p8.d_2.b(state, bundle);
                    continue;
                } catch (RemoteException e) {
                    // The checked remote failure is rethrown unchecked, which stops the remaining
                    // listeners from saving their state.
                    throw new RuntimeRemoteException(e);
                }
            }
            Bundle pendingState = (Bundle) delegateHolder.c;
            // A null pending bundle adds nothing to the outgoing bundle.
            if (pendingState != null) {
                bundle.putAll(pendingState);
            }
        }
    }

    public final void d(t_2 listener) {
        newIntentListeners.remove(listener);
    }

    public final void e(v_2 listener) {
        activityResultListeners.remove(listener);
    }
}
