/*
 * PostedTask takes an integer code, an owner and a data argument, and each test runs it with one
 * code to check what the owner does with the data. The cases cover forwarding values, completing
 * results, turning scanner exceptions into error codes, updating camera-session state, observing
 * the network type, releasing a wake lock and relaying renderer events to a player. Effects land
 * in the shared list got or in rec, which stores each reply as "ok:v" or "err:code:msg".
 */
package mobile.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analysis.*;
import analytics.*;
import android.content.*;
import android.graphics.*;
import android.hardware.camera2.*;
import android.net.*;
import android.os.*;
import android.view.*;
import androidx.camera.core.impl.*;
import app.bridge.*;
import audio.*;
import camera.*;
import concurrent.*;
import java.util.*;
import java.util.concurrent.atomic.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;
import playback.*;
import player.*;
import preview.*;
import receivers.*;
import results.*;
import scanner.*;
import state.*;
import testing.*;

@RunWith(RobolectricTestRunner.class)
public class PostedTaskTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();
    final Rec rec = new Rec();

    /**
     * Runs the task on the calling thread, so its effects can be asserted right away with no
     * looper step.
     */
    static void run(int code, Object owner, Object data) {
        new PostedTask(code, owner, data).run();
    }

    @Test
    public void valueForwarders() {
        // Codes 1, 2 and 3 hand the data to the consumer; the expected "null" entries show that
        // null data is forwarded as is.
        run(1, (ValueConsumer) got::add, "a");
        run(2, (source.SourceUpdater) got::add, null);
        run(3, (handlers.IntentHandler) got::add, null);
        PendingResult wrapper = rec.pending();
        // The wrapper and its delegate both report to rec, yet only one "ok:e" is expected for
        // code 5.
        wrapper.delegate = rec.pending();
        run(5, wrapper, "e");
        ObjectHolder holder = new ObjectHolder(0);
        holder.value = new output.OutputRelay(got::add);
        // Code 25 reaches the OutputRelay stored in the holder's value field, which adds a fourth
        // null to got.
        run(25, holder, null);
        assertEquals("[a, null, null, null][ok:e]", got + "" + rec.got);
    }

    @Test
    public void readThenComplete() {
        tasks.Completer completer = new tasks.Completer() {
            public void complete(Object value) {
                got.add(value);
            }

            public void fail(Exception error) {
                got.add(error.getMessage());
            }
        };
        // Code 4 reads the source and completes the completer with the value. A thrown exception
        // goes to fail instead, so got becomes [7, "bad"].
        run(4, (handlers.ValueSource) () -> 7, completer);
        run(4, (handlers.ValueSource) () -> { throw new Exception("bad"); }, completer);
        assertEquals(List.of(7, "bad"), got);
    }

    @Test
    public void scannerEventStream() {
        // Code 6 sends the map to the adapter's sink as a success, and code 7 sends the string as
        // a MOBILE_SCANNER_BARCODE_ERROR. With a null sink, code 6 adds nothing.
        run(6, new DispatchAdapter(24, rec, null), Map.of("k", 1));
        run(7, new DispatchAdapter(24, rec, null), "oops");
        run(6, new DispatchAdapter(24, null, null), Map.of());
        ScanStreamHandler stream = new ScanStreamHandler();
        stream.onListen(null, rec);
        // Code 8 needs onListen first so the stream has a sink. The capture becomes a "barcode"
        // map whose width and height of 2 and 3 print as doubles and whose bytes are null.
        run(8, stream, new BarcodeCapture(List.of(), null, 2, 3));
        assertEquals(List.of("ok:{k=1}", "err:MOBILE_SCANNER_BARCODE_ERROR:oops",
                "ok:{name=barcode, data=[], image={bytes=null, width=2.0, height=3.0}}"), rec.got);
    }

    @Test
    public void analyzeImageRepliesOnce() {
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer();
        // Each run gets a fresh pending result. Code 12 replies with the barcode list and code 9
        // with the error, and each reply is expected once.
        analyzer.pendingResult = rec.pending();
        run(12, analyzer, List.of("b"));
        analyzer.pendingResult = rec.pending();
        run(9, analyzer, "bad");
        assertEquals(List.of("ok:{name=barcode, data=[b]}", "err:MOBILE_SCANNER_BARCODE_ERROR:bad"), rec.got);
    }

    @Test
    public void scannerStartReply() {
        StartResult start = new StartResult();
        start.textureId = 3L;
        start.width = 1280.0;
        start.height = 720.0;
        // Code 10 turns the start result into a map. The natural device orientation depends on the
        // environment, so only the prefix is compared.
        run(10, rec.pending(), start);
        // Code 11 maps each exception type to its own error code and message; a plain Exception
        // falls to the generic error.
        for (Exception e : new Exception[] {new AlreadyStartedException(), new CameraException(), new NoCameraException(), new Exception()}) {
            run(11, e, rec.pending());
        }
        assertTrue(rec.got.get(0).startsWith("ok:{textureId=3, size={width=1280.0, height=720.0}, naturalDeviceOrientation="));
        assertEquals(List.of("err:MOBILE_SCANNER_ALREADY_STARTED_ERROR:The scanner was already started.",
                "err:MOBILE_SCANNER_CAMERA_ERROR:An error occurred when opening the camera.",
                "err:MOBILE_SCANNER_NO_CAMERA_ERROR:No cameras available.",
                "err:MOBILE_SCANNER_GENERIC_ERROR:An unknown error occurred."), rec.got.subList(1, 5));
    }

    @Test
    public void audioManagerCache() {
        // The listener reads AudioHolder.audioManager while it runs, so code 13 must have filled
        // it from the context by then.
        run(13, ctx, (AudioReadyListener) () -> got.add(AudioHolder.audioManager));
        assertNotNull(got.get(0));
    }

    @Test
    public void sessionUpdateResolvesOnATaggedResult() {
        RequestTracker tracker = new RequestTracker();
        FutureCompleter completer = new FutureCompleter();
        // Code 14 registers a listener on the tracker that completes the future once a capture
        // result carries the right tag value.
        run(14, tracker, completer);
        CaptureRequest request = ReflectionHelpers.callConstructor(CaptureRequest.class);
        // The request's tag and the result's request are private platform fields, so they are set
        // through reflection.
        ReflectionHelpers.setField(request, "mUserTag", tracker.sessionTags);
        TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().build();
        ReflectionHelpers.setField(result, "mRequest", request);
        // A tag value of 0 must leave the future pending. Only 1, set below, completes it and
        // removes the listener from the set.
        tracker.sessionTags.tags.put(RequestTracker.TAG_KEY, 0L);
        run(15, tracker.listeners, result);
        assertFalse(completer.future.isDone());
        tracker.sessionTags.tags.put(RequestTracker.TAG_KEY, 1L);
        run(15, tracker.listeners, result);
        assertTrue(completer.future.isDone() && tracker.listeners.callbacks.isEmpty());
    }

    @Test
    public void captureResultSweepKeepsUnfinishedListeners() {
        CaptureCallbackSet set = new CaptureCallbackSet();
        // Code 15 calls every listener with the result, which is null here. Listeners returning
        // true are dropped and those returning false stay.
        CaptureResultListener keep = r -> false;
        set.callbacks.add(keep);
        set.callbacks.add(r -> true);
        run(15, set, null);
        assertEquals(Set.of(keep), set.callbacks);
    }

    @Test
    public void surfaceNeedsReset() {
        // Code 16 reports SESSION_ERROR_SURFACE_NEEDS_RESET to the error listener for the given
        // config.
        run(16, (SessionErrorListener) (c, e) -> got.add(e), new SessionConfig());
        assertEquals(List.of(SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET), got);
    }

    @Test
    public void surfaceCleanup() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        // Code 17 releases the surface, and the texture too, so the surface stops being valid.
        run(17, surface, texture);
        assertFalse(surface.isValid());
    }

    @Test
    public void meteringRepeatingAttached() throws Exception {
        CameraSession session = new CameraSession();
        FutureCompleter none = new FutureCompleter();
        // Code 18 completes the future with whether the metering-repeating use case is attached.
        // With none set the answer is false; with an attached entry under idOf of it, the answer
        // is true.
        run(18, session, none);
        session.meteringRepeating = new camera.Dispatcher();
        UseCaseAttachInfo info = new UseCaseAttachInfo();
        info.attached = true;
        session.attachState.entries.put(CameraSession.idOf(session.meteringRepeating), info);
        FutureCompleter attached = new FutureCompleter();
        run(18, session, attached);
        assertEquals(List.of(false, true), List.of(none.future.get(), attached.future.get()));
    }

    @Test
    public void useCaseInactive() {
        CameraSession session = new CameraSession();
        UseCaseAttachInfo detached = new UseCaseAttachInfo();
        UseCaseAttachInfo attached = new UseCaseAttachInfo();
        attached.attached = attached.active = detached.active = true;
        session.attachState.entries.put("a", detached);
        session.attachState.entries.put("b", attached);
        // Code 19 clears the active flag. An entry that is not attached, like "a", is removed,
        // while "b" stays with active set to false.
        run(19, session, "a");
        run(19, session, "b");
        assertEquals(Set.of("b"), session.attachState.entries.keySet());
        assertFalse(attached.active);
    }

    @Test
    public void stateUpdatePostsWhileTheThreadLives() throws Exception {
        StateHolder holder = new StateHolder();
        holder.state = "s";
        holder.listeners.add(got::add);
        holder.handler = new HandlerWrapper(new Handler(Looper.getMainLooper()));
        // Code 20 applies the transform and posts the listener call to the handler, which is why
        // the looper is idled.
        run(20, holder, (StateTransform) s -> s + "!");
        shadowOf(Looper.getMainLooper()).idle();
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        holder.handler = new HandlerWrapper(new Handler(dead.getLooper()));
        // Once the thread is dead, the post cannot run. The state still becomes "s!?", but
        // listeners see only "s!".
        dead.quit();
        dead.join();
        run(20, holder, (StateTransform) s -> s + "?");
        assertEquals("[s!] s!?", got + " " + holder.state);
    }

    @Test
    public void networkTypeObserver() {
        // The executor runs callbacks inline, so networkType is updated before each value is read.
        NetworkTypeObserver observer = new NetworkTypeObserver(Runnable::run);
        run(21, observer, ctx);
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        for (int[] c : new int[][] {{ConnectivityManager.TYPE_WIFI, 0}, {ConnectivityManager.TYPE_MOBILE, 20}}) {
            // The arguments give the network type and subtype: wifi with subtype 0, then mobile
            // with subtype 20.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, c[0], c[1], true, NetworkInfo.State.CONNECTED));
            ctx.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            shadowOf(Looper.getMainLooper()).idle();
            got.add(observer.networkType);
        }
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network info, code 22 makes the observer store 1. Together with the
        // broadcasts, got is expected to be [2, 9, 1].
        run(22, new SwitchReceiver(1, observer), ctx);
        got.add(observer.networkType);
        assertEquals(List.of(2, 9, 1), got);
    }

    @Test
    public void wakeLockReleasedOnItsOwnThread() throws Exception {
        PowerManager.WakeLock lock = ctx.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        lock.acquire();
        WakeLockHandle handle = new WakeLockHandle();
        handle.holder = new ObjectHolder(0);
        handle.holder.value = lock;
        // The release runs on another thread, so the loop polls up to 100 times at 20 ms, about
        // two seconds, before asserting.
        run(23, handle, new AtomicBoolean(true));
        for (int i = 0; i < 100 && lock.isHeld(); i++) {
            Thread.sleep(20);
        }
        assertFalse(lock.isHeld());
    }

    @Test
    public void videoRendererEventsReachThePlayer() {
        PlayerImpl player = new PlayerImpl(new EventCollector(null));
        output.OutputBridge bridge = new output.OutputBridge(new PlayerListener(player));
        PlayerCallback callback = new PlayerCallback() { };
        // Code 26 registers the callback with the player through the bridge.
        run(26, bridge, callback);
        run(27, bridge, null);
        media.FormatInfo format = new media.FormatInfo();
        // The three-argument constructor, with the bridge as the owner, passes the format on to
        // the player.
        new PostedTask(bridge, format, null).run();
        assertSame(format, player.format);
        // Code 29 with a stats snapshot clears the player's format and leaves events in the
        // player's collector under keys 1017 and 1020.
        run(29, bridge, new StatsSnapshot());
        assertTrue(player.callbacks.contains(callback) && player.events.sent.get(25) instanceof EventNotification);
        assertEquals(12, ((SimpleEvent) player.collector.events.get(1017)).kind);
        assertEquals(28, ((EventTask) player.collector.events.get(1020)).kind);
        assertNull(player.format);
    }
}
