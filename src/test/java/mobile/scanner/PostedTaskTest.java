package mobile.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analysis.BarcodeAnalyzer;
import analytics.EventCollector;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Surface;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.c2_2;
import androidx.camera.core.impl.s1_2;
import androidx.camera.core.impl.u1_2;
import app.bridge.DispatchAdapter;
import audio.AudioHolder;
import camera.CameraSession;
import camera.CaptureCallbackSet;
import camera.ObjectHolder;
import camera.RequestTracker;
import concurrent.FutureCompleter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;
import playback.PlayerImpl;
import player.NetworkTypeObserver;
import preview.StartResult;
import receivers.SwitchReceiver;
import results.BarcodeCapture;
import scanner.CameraException;
import scanner.NoCameraException;
import state.StateHolder;
import testing.Rec;

@RunWith(RobolectricTestRunner.class)
public class PostedTaskTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();
    final Rec rec = new Rec();

    static void run(int code, Object owner, Object data) {
        new PostedTask(code, owner, data).run();
    }

    @Test
    public void ms03_valueForwarders() {
        run(1, (player.ValueConsumer) got::add, "a");
        run(2, (source.SourceUpdater) got::add, null);
        run(3, (handlers.IntentHandler) got::add, null);
        results.PendingResult wrapper = rec.pending();
        wrapper.delegate = rec.pending();
        run(5, wrapper, "e");
        ObjectHolder holder = new ObjectHolder(0);
        holder.value = new output.OutputRelay(got::add);
        media.EventPayload payload = new media.EventPayload();
        run(25, holder, payload);
        assertEquals(java.util.Arrays.asList("a", null, null, payload), got);
        assertEquals(List.of("ok:e"), rec.got);
    }

    @Test
    public void ms04_readThenComplete() {
        tasks.Completer completer = new tasks.Completer() {
            public void complete(Object value) {
                got.add(value);
            }

            public void fail(Exception error) {
                got.add(error.getMessage());
            }
        };
        run(4, (handlers.ValueSource) () -> 7, completer);
        run(4, (handlers.ValueSource) () -> { throw new Exception("bad"); }, completer);
        assertEquals(List.of(7, "bad"), got);
    }

    @Test
    public void ms05_scannerEventStream() {
        run(6, new DispatchAdapter(24, rec, null), Map.of("k", 1));
        run(7, new DispatchAdapter(24, rec, null), "oops");
        run(6, new DispatchAdapter(24, null, null), Map.of());
        scanner.ScanStreamHandler stream = new scanner.ScanStreamHandler();
        stream.onListen(null, rec);
        run(8, stream, new BarcodeCapture(List.of(), null, 2, 3));
        assertEquals(List.of("ok:{k=1}", "err:MOBILE_SCANNER_BARCODE_ERROR:oops",
                "ok:{name=barcode, data=[], image={bytes=null, width=2.0, height=3.0}}"), rec.got);
    }

    @Test
    public void ms06_analyzeImageRepliesOnce() {
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer();
        analyzer.pendingResult = rec.pending();
        run(12, analyzer, List.of("b"));
        run(9, analyzer, "late");
        analyzer.pendingResult = rec.pending();
        run(9, analyzer, "bad");
        assertEquals(List.of("ok:{name=barcode, data=[b]}", "err:MOBILE_SCANNER_BARCODE_ERROR:bad"), rec.got);
        assertNull(analyzer.pendingResult);
    }

    @Test
    public void ms07_scannerStartReply() {
        StartResult start = new StartResult();
        start.textureId = 3L;
        start.width = 1280.0;
        start.height = 720.0;
        run(10, rec.pending(), start);
        run(11, new scanner.AlreadyStartedException(), rec.pending());
        run(11, new CameraException(), rec.pending());
        run(11, new NoCameraException(), rec.pending());
        run(11, new RuntimeException(), rec.pending());
        assertEquals(List.of("ok:{textureId=3, size={width=1280.0, height=720.0}, naturalDeviceOrientation=null, "
                + "handlesCropAndRotation=null, sensorOrientation=null, currentTorchState=null, numberOfCameras=null, cameraDirection=null}",
                "err:MOBILE_SCANNER_ALREADY_STARTED_ERROR:The scanner was already started.",
                "err:MOBILE_SCANNER_CAMERA_ERROR:An error occurred when opening the camera.",
                "err:MOBILE_SCANNER_NO_CAMERA_ERROR:No cameras available.",
                "err:MOBILE_SCANNER_GENERIC_ERROR:An unknown error occurred."), rec.got);
    }

    @Test
    public void ms08_audioManagerCache() {
        run(13, ctx, (player.AudioReadyListener) () -> got.add(AudioHolder.audioManager));
        assertNotNull(got.get(0));
    }

    @Test
    public void ms09_sessionUpdateResolvesOnATaggedResult() throws Exception {
        RequestTracker tracker = new RequestTracker();
        FutureCompleter completer = new FutureCompleter();
        run(14, tracker, completer);
        TagBundle tags = new TagBundle();
        tags.tags.put(RequestTracker.TAG_KEY, 0L);
        CaptureRequest request = ReflectionHelpers.callConstructor(CaptureRequest.class);
        ReflectionHelpers.setField(request, "mUserTag", tags);
        TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().build();
        ReflectionHelpers.setField(result, "mRequest", request);
        run(15, tracker.listeners, result);
        assertFalse(completer.future.isDone());
        tags.tags.put(RequestTracker.TAG_KEY, 1L);
        run(15, tracker.listeners, result);
        assertTrue(completer.future.isDone());
        assertTrue(tracker.listeners.callbacks.isEmpty());
    }

    @Test
    public void ms10_captureResultSweepKeepsUnfinishedListeners() {
        CaptureCallbackSet set = new CaptureCallbackSet();
        camera.CaptureResultListener keep = r -> false;
        set.callbacks.add(keep);
        set.callbacks.add(r -> true);
        run(15, set, null);
        assertEquals(List.of(keep), new ArrayList<>(set.callbacks));
    }

    @Test
    public void ms11_surfaceNeedsReset() {
        u1_2 config = new u1_2();
        run(16, (androidx.camera.core.impl.r1_2) (c, e) -> got.add(List.of(c, e)), config);
        assertEquals(List.of(List.of(config, s1_2.SESSION_ERROR_SURFACE_NEEDS_RESET)), got);
    }

    @Test
    public void ms12_surfaceCleanup() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        run(17, surface, texture);
        assertFalse(surface.isValid());
    }

    @Test
    public void ms13_meteringRepeatingAttached() throws Exception {
        CameraSession session = new CameraSession();
        FutureCompleter none = new FutureCompleter();
        run(18, session, none);
        session.dispatcher = new camera.Dispatcher();
        c2_2 info = new c2_2();
        info.e = true;
        session.attachState.entries.put(CameraSession.idOf(session.dispatcher), info);
        FutureCompleter attached = new FutureCompleter();
        run(18, session, attached);
        assertEquals(List.of(false, true), List.of(none.future.get(), attached.future.get()));
    }

    @Test
    public void ms14_useCaseInactive() {
        CameraSession session = new CameraSession();
        c2_2 detached = new c2_2();
        c2_2 attached = new c2_2();
        attached.e = attached.f = detached.f = true;
        session.attachState.entries.put("a", detached);
        session.attachState.entries.put("b", attached);
        session.sessionUseCases.add("stale");
        run(19, session, "a");
        run(19, session, "b");
        run(19, session, "unknown");
        assertEquals(List.of("b"), new ArrayList<>(session.attachState.entries.keySet()));
        assertFalse(attached.f);
        assertTrue(session.sessionUseCases.isEmpty());
    }

    @Test
    public void ms15_stateUpdatePostsWhileTheThreadLives() throws Exception {
        StateHolder holder = new StateHolder();
        holder.state = "s";
        holder.listeners.add(got::add);
        holder.handler = new player.HandlerWrapper(new Handler(Looper.getMainLooper()));
        run(20, holder, (playback.StateTransform) s -> s + "!");
        shadowOf(Looper.getMainLooper()).idle();
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        Handler deadHandler = new Handler(dead.getLooper());
        dead.quit();
        dead.join();
        holder.handler = new player.HandlerWrapper(deadHandler);
        run(20, holder, (playback.StateTransform) s -> s + "?");
        assertEquals(List.of("s!"), got);
        assertEquals("s!?", holder.state);
    }

    @Test
    public void ms16_networkTypeObserver() {
        NetworkTypeObserver observer = new NetworkTypeObserver(Runnable::run);
        run(21, observer, ctx);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof SwitchReceiver));
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        int[][] cases = {{ConnectivityManager.TYPE_WIFI, 0, 2}, {ConnectivityManager.TYPE_MOBILE, 3, 4},
                {ConnectivityManager.TYPE_ETHERNET, 0, 7}, {ConnectivityManager.TYPE_MOBILE, 20, 9}};
        for (int[] c : cases) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    c[0], c[1], true, NetworkInfo.State.CONNECTED));
            ctx.sendBroadcast(new android.content.Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            shadowOf(Looper.getMainLooper()).idle();
            got.add(observer.networkType);
        }
        shadowOf(cm).setActiveNetworkInfo(null);
        run(22, new SwitchReceiver(1, observer), ctx);
        got.add(observer.networkType);
        assertEquals(List.of(2, 4, 7, 9, 1), got);
    }

    @Test
    public void ms17_wakeLockReleasedOnItsOwnThread() throws Exception {
        PowerManager.WakeLock lock = ctx.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        lock.acquire();
        player.WakeLockHandle handle = new player.WakeLockHandle();
        assertThrows(NullPointerException.class, () -> run(23, handle, new AtomicBoolean(true)));
        handle.holder = new ObjectHolder(0);
        handle.holder.value = lock;
        run(23, handle, new AtomicBoolean(true));
        for (int i = 0; i < 100 && lock.isHeld(); i++) {
            Thread.sleep(20);
        }
        assertFalse(lock.isHeld());
    }

    @Test
    public void ms18_videoRendererEventsReachThePlayer() {
        PlayerImpl player = new PlayerImpl(new EventCollector(null));
        output.OutputBridge bridge = new output.OutputBridge(new playback.PlayerListener(player));
        playback.PlayerCallback callback = new playback.PlayerCallback() { };
        run(26, bridge, callback);
        media.EventPayload payload = new media.EventPayload();
        run(27, bridge, payload);
        media.FormatInfo format = new media.FormatInfo();
        new PostedTask(bridge, format, null).run();
        assertSame(format, player.format);
        run(29, bridge, new playback.StatsSnapshot());
        assertTrue(player.callbacks.contains(callback));
        assertSame(payload, ((playback.EventNotification) player.events.sent.get(25)).payload);
        assertEquals(12, ((analytics.SimpleEvent) player.collector.events.get(1017)).kind);
        assertEquals(28, ((receivers.EventTask) player.collector.events.get(1020)).kind);
        assertNull(player.format);
    }
}
