/*
 * Robolectric tests of the activity bridge. The first test checks that registering the same
 * listener twice keeps one entry and that removals empty both listener sets. The second checks
 * that the bridge gathers its save-state listeners' bundles into the single output bundle. The
 * controller helper sets map view fields directly, so each listener's delegate, stored bundle and
 * disposed flag can be chosen per case.
 */
package app.bridge2;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import androidx.lifecycle.p_2;
import com.google.android.gms.maps.MapView;
import io.flutter.plugins.googlemaps.j_2;
import io.flutter.plugins.imagepicker.i;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityPluginBridgeTest {
    final ActivityPluginBridge bridge = new ActivityPluginBridge(new Activity(), new p_2());

    @Test
    public void listenerSetsIgnoreDuplicates() {
        fe.t_2 intentListener = new fe.t_2() { };
        fe.v_2 resultListener = new fe.v_2() { };
        bridge.a(intentListener);
        bridge.a(intentListener);
        bridge.b(resultListener);
        // Adding the same intent listener twice leaves a single entry.
        assertEquals(1, bridge.newIntentListeners.size());
        bridge.d(intentListener);
        bridge.e(resultListener);
        // After the removals, both listener sets are empty.
        assertTrue(bridge.newIntentListeners.isEmpty() && bridge.activityResultListeners.isEmpty());
    }

    /**
     * Builds a controller whose map view holds the given delegate, stored bundle and disposed
     * flag.
     */
    static j_2 controller(Object delegate, Bundle stored, boolean disposed) {
        j_2 controller = new j_2();
        controller.k0 = disposed;
        controller.b0 = new MapView();
        controller.b0.a0 = new b7.j_2();
        controller.b0.a0.b = delegate;
        controller.b0.a0.c = stored;
        return controller;
    }

    @Test
    public void savedStateGathersRemoteAndStoredBundles() {
        i delegate = new i();
        // The binder answers every call with a present flag and a bundle that holds the call code
        // under "remote".
        delegate.Z = new p8.g_2(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeInt(1);
                Bundle state = new Bundle();
                state.putInt("remote", code);
                state.writeToParcel(reply, 0);
                return true;
            }
        });
        Bundle stored = new Bundle();
        stored.putInt("stored", 1);
        // Four listeners: one with a live delegate, one with only a stored bundle, one disposed
        // and one with neither.
        bridge.saveStateListeners.add(controller(delegate, null, false));
        bridge.saveStateListeners.add(controller(null, stored, false));
        bridge.saveStateListeners.add(controller(null, stored, true));
        bridge.saveStateListeners.add(controller(null, null, false));
        Bundle out = new Bundle();
        bridge.c(out);
        // The merged output holds remote=7 from the delegate's remote call and stored=1 from the
        // stored bundle.
        assertEquals("Bundle[{remote=7, stored=1}]", out.toString());
    }
}
