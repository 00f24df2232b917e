/*
 * Checks, against Robolectric's shadow connectivity service, that NetworkStreamHandler turns
 * network callbacks and connectivity broadcasts into sink events that name the transport, such as
 * "wifi", "mobile", "ethernet" or "none". Rec records each event as a string. JUnit builds a fresh
 * instance for each test, so the context, connectivity manager, handler and sink start clean every
 * time.
 */
package mobile.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.*;
import java.time.*;
import java.util.*;
import network.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import testing.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkStreamHandlerTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
    final NetworkStreamHandler handler = new NetworkStreamHandler(ctx, new ConnectivityHelper(cm));
    final Rec sink = new Rec();

    /**
     * Adds the internet capability next to the single transport, so the handler sees a usable
     * network of that type.
     */
    static NetworkCapabilities caps(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        return caps;
    }

    @Test
    public void connectivityStreamFollowsCallbacks() {
        // The active network starts on wifi, so onListen's first event is expected to be
        // "ok:[wifi]".
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps(NetworkCapabilities.TRANSPORT_WIFI));
        handler.onListen(null, sink);
        // The callbacks are invoked directly instead of through the connectivity service.
        // Cellular, then null capabilities, then onLost together yield only "mobile" and "none"
        // once the looper is idled.
        handler.networkCallback.onCapabilitiesChanged(cm.getActiveNetwork(), caps(NetworkCapabilities.TRANSPORT_CELLULAR));
        handler.networkCallback.onCapabilitiesChanged(cm.getActiveNetwork(), null);
        handler.networkCallback.onLost(cm.getActiveNetwork());
        // Events are delivered through the main looper, so nothing reaches the sink until the
        // queued work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok:[wifi]", "ok:[mobile]", "ok:[none]"), sink.got);
        // A fourth event appears only after 500 ms of looper time, and it reports the still-active
        // wifi network again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("ok:[wifi]", sink.got.get(3));
        // Cancelling twice must not throw, and afterwards no network callback remains registered
        // with the service.
        handler.onCancel();
        handler.onCancel();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void broadcastSendsOnlyToASink() {
        // With no sink set, a broadcast must send nothing and must not fail; the final assertion
        // sees only the later ethernet event.
        handler.onReceive(ctx, null);
        handler.eventSink = sink;
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps(NetworkCapabilities.TRANSPORT_ETHERNET));
        handler.onReceive(ctx, null);
        assertEquals(List.of("ok:[ethernet]"), sink.got);
    }
}
