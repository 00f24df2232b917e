/*
 * Robolectric tests for VideoEventHandler, whose constructors wrap very different inputs: an event
 * channel queue, a permission result reporter, a crypto engine lookup, a cold flow, a capture
 * session and plain value holders. Two helpers are shared across the tests. Ev gives a fixed
 * string that shows up in the recorded replies. DONE is a no-op continuation, which lets Java code
 * call suspend-style methods without waiting on anything.
 */
package app.plugin.video;

import static org.junit.Assert.*;

import android.hardware.camera2.*;
import android.util.*;
import androidx.camera.camera2.internal.compat.quirk.*;
import androidx.camera.core.impl.*;
import app.bridge.*;
import kotlinx.coroutines.flow.FlowCollector;
import java.security.*;
import java.util.*;
import java.util.concurrent.atomic.*;
import kotlin.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadow.api.*;
import sessioncompat.*;
import testing.*;

@RunWith(RobolectricTestRunner.class)
public class VideoEventHandlerTest {
    static class Ev implements PlaybackEvent {
        public String toString() {
            return "ev";
        }
    }

    static final Continuation<Unit> DONE = new Continuation<Unit>() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
        }
    };

    @Test
    public void eventsQueueUntilASinkListens() {
        Rec.Wire wire = new Rec.Wire();
        // An event added to the adapter's second list before anyone listens stays queued: the
        // flush sends nothing and the wire records nothing.
        DispatchAdapter queue = (DispatchAdapter) VideoEventHandler.setUpEventChannel(wire, "v1").get();
        String name = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.v1";
        ((ArrayList) queue.second).add(new ErrorEvent("boom"));
        queue.dispatchPendingEvents();
        assertTrue(wire.events.got.isEmpty());
        // Sending listen on the channel name ending in v1 attaches a sink. The next flush then
        // delivers the held error first and the new event after it, in the order they were added.
        wire.call(name, "listen");
        ((ArrayList) queue.second).add(new Ev());
        queue.dispatchPendingEvents();
        assertEquals(List.of("err:VideoError:boom", "ok:ev"), wire.events.got);
    }

    @Test
    public void cameraPermissionAnswer() {
        Rec rec = new Rec();
        VideoEventHandler handler = new VideoEventHandler(rec);
        // Null reports true and the denied code reports false. The pending code becomes an error
        // with its own message, and any other value becomes the generic error.
        handler.onPermissionResult(null);
        handler.onPermissionResult("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
        handler.onPermissionResult("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING");
        handler.onPermissionResult("other");
        assertEquals(List.of("ok:true", "ok:false",
                "err:MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING:Another request is ongoing and multiple requests cannot be handled at once.",
                "err:MOBILE_SCANNER_GENERIC_ERROR:An unknown error occurred."), rec.got);
    }

    @Test
    public void firstWorkingPreferredProvider() throws Exception {
        // A provider is registered under the preferred name so the lookup has one to try. The
        // finally block removes it so other tests see the default provider list.
        Security.addProvider(new Provider("AndroidOpenSSL", "1", "test") { });
        try {
            // An engine that can build for any provider returns the result from the preferred
            // provider, which here is the provider name, a slash, and the algorithm.
            assertEquals("AndroidOpenSSL/AES", new VideoEventHandler(new app.crypto.EngineWrapper() {
                public Object create(String alg, Provider p) {
                    return p.getName() + "/" + alg;
                }
            }).getInstance("AES"));
            // With the plain EngineWrapper no provider gives a result, so the lookup throws with
            // the fixed message.
            GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                    () -> new VideoEventHandler(new app.crypto.EngineWrapper()).getInstance("AES"));
            assertEquals("No good Provider found.", e.getMessage());
        } finally {
            Security.removeProvider("AndroidOpenSSL");
        }
    }

    @Test
    public void coldFlowReleasesItsCollector() throws Throwable {
        List<Object> got = new ArrayList<>();
        FlowCollector[] held = new FlowCollector[1];
        // The block keeps the collector it was given, so the test can try to emit through it after
        // collect has returned.
        VideoEventHandler flow = new VideoEventHandler((Function2<FlowCollector, Continuation<? super Unit>, Object>) (c, k) -> {
            held[0] = c;
            c.emit(1, k);
            return Unit.INSTANCE;
        });
        flow.collect((v, k) -> got.add(v), DONE);
        assertEquals(List.of(1), got);
        // Emitting through the kept collector after collection has finished throws, so a collector
        // cannot be reused once collect returns.
        assertThrows(IllegalStateException.class, () -> held[0].emit(2, DONE));
    }

    @Test
    public void captureSessionCompatByApiLevel() {
        // Robolectric creates the platform session class without calling a constructor. Under the
        // SDK level this run uses, the wrapper picks CaptureSessionApi28Impl.
        CameraCaptureSession session = (CameraCaptureSession) Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl");
        assertTrue(new VideoEventHandler(session, null).get() instanceof CaptureSessionApi28Impl);
    }

    @Test
    public void valueHolders() {
        Range<Integer> range = new Range<>(15, 30);
        // The no-argument form holds null, the quirk form returns the very range held by
        // AeFpsRangeLegacyQuirk, and the counter form starts at zero.
        assertNull(new VideoEventHandler().get());
        assertSame(range, new VideoEventHandler(new Quirks(List.of(new AeFpsRangeLegacyQuirk(range)))).get());
        assertEquals(0, ((AtomicInteger) new VideoEventHandler(new state.CounterSource() { }).get()).get());
    }
}
