/*
 * Exercises ChannelHandler, which its constructors, mostly an int plus a target object, turn into
 * many different adapters: platform method calls, channel registration on a messenger, content
 * info building, image reader wrapping, location settings binder calls, flow collection, HLS and
 * DASH callbacks, heatmap options, future resolution, map projection, menus, phone hints, ciphers
 * and barcode data. Most tests build the target by hand, wrap it, call one entry point, then read
 * the target's fields or the replies. Replies collects every answer so a missing or doubled reply
 * shows; call drives onMethodCall directly, while invoke goes through a MethodChannel and so also
 * tests channel registration.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.PointerIcon;
import androidx.core.app.PlatformPlugin;
import app.activity.BackPressedActivity;
import app.barcode.Phone;
import app.camera.internal.LoadTask;
import app.camera.internal.Loader;
import app.core.BarcodeData;
import app.core.ContactInfoData;
import app.core.PhoneData;
import app.core.SmsData;
import app.crypto.EngineWrapper;
import app.dart.DartExecutor;
import app.dash.DashSource;
import app.dash.ManifestError;
import app.dash.manifest.DashManifest;
import app.dash.manifest.Period;
import app.dash.manifest.UtcTiming;
import app.dispatch.ImageProxy;
import app.dispatch.ImageReader;
import app.dispatch.TargetAdapter;
import app.embedding.EngineView;
import app.embedding.PlatformPluginDelegate;
import app.flutter.common.BinaryMessenger;
import app.flutter.common.ChannelDelegate;
import app.flutter.common.MethodCall;
import app.flutter.common.MethodCallHandler;
import app.flutter.common.MethodChannel;
import app.futures.Completer;
import app.futures.ListFuture;
import app.heatmap.Gradient;
import app.heatmap.HeatmapBuilder;
import app.hls.HlsMediaPeriod;
import app.hls.SampleStreamWrapper;
import app.location.LocationSettingsRequest;
import app.location.internal.LocationClient;
import app.location.internal.LocationService;
import app.maps.internal.ProjectionDelegate;
import app.maps.model.VisibleRegion;
import app.media.common.ParserException;
import app.media.common.TrackGroup;
import app.media.datasource.DataSpec;
import app.media.datasource.StatsDataSource;
import app.media.loader.RetryAction;
import app.media.source.TrackGroupArray;
import app.menu.MenuBuilder;
import app.menu.RequestCallback;
import app.menu.SubMenuBuilder;
import app.phonehint.HintRequestPlugin;
import app.platform.ChannelResult;
import app.tasks.TaskCompletionSource;
import app.widget.ActionMenuPresenter;
import app.widget.ValueBundle;
import com.google.crypto.tink.internal.i0_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import io.flutter.plugin.platform.PlatformMessageHandler;
import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    /** Keeps every reply, so a second reply to one call shows. */
    static class Replies implements ChannelResult {
        final List<Object> got = new ArrayList<>();

        public void success(Object result) {
            got.add(result);
        }

        public void error(String code, String message, Object details) {
            // Errors are stored as "code:message" with details dropped, and the assertions below
            // match against that form.
            got.add(code + ":" + message);
        }

        public void notImplemented() {
            got.add("notImplemented");
        }
    }

    /**
     * JUnit creates a new test instance per test, so each test gets its own set-up activity and
     * its own platform handler.
     */
    BackPressedActivity activity = Robolectric.buildActivity(BackPressedActivity.class).setup().get();
    /**
     * A one-element array lets the delegate lambda record the last back-handling flag it receives.
     */
    boolean[] handlesBack = new boolean[1];
    ChannelHandler platform = platformHandler();

    /**
     * Wraps a PlatformPlugin for the activity in a PlatformMessageHandler; kind 10 makes the
     * ChannelHandler route method calls to it.
     */
    ChannelHandler platformHandler() {
        i0_2 holder = new i0_2();
        holder.Z = new PlatformMessageHandler(new PlatformPlugin(activity, (PlatformPluginDelegate) b -> handlesBack[0] = b));
        return new ChannelHandler(10, holder);
    }

    /**
     * Calls onMethodCall synchronously and returns every reply in order, so a test checks both the
     * value and that exactly one reply came.
     */
    List<Object> call(ChannelHandler handler, String method, Object arguments) {
        Replies replies = new Replies();
        handler.onMethodCall(new MethodCall(method, arguments), replies);
        return replies.got;
    }

    /**
     * Sends the call through a MethodChannel on the messenger, so it arrives only if a handler
     * registered for that channel name.
     */
    List<Object> invoke(BinaryMessenger messenger, String channel, String method, Object arguments) {
        Replies replies = new Replies();
        new MethodChannel(messenger, channel).invokeMethod(method, arguments, replies);
        return replies.got;
    }

    @Test
    public void signInStorageClears() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds a signed-in account id and an options entry that is not valid JSON.
        context.getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("defaultGoogleSignInAccount", "7").putString("googleSignInOptions:7", "{bad").commit();
        // The singleton is static; clearing it makes getInstance build a new one on these
        // preferences, and the activity and the application context then both get that same
        // object.
        ChannelHandler.sharedInstance = null;
        ChannelHandler storage = ChannelHandler.getInstance(activity);
        assertSame(storage, ChannelHandler.getInstance(context));
        // clearStorage must empty the preferences despite the malformed entry.
        storage.clearStorage();
        assertTrue(((SignInStorage) storage.target).preferences.getAll().isEmpty());
    }

    @Test
    public void platformBackPopShare() {
        boolean[] backRan = new boolean[1];
        // A back callback on the activity's dispatcher shows that SystemNavigator.pop reached the
        // activity's back handling.
        activity.getBackDispatcher().callbacks.add(() -> backRan[0] = true);
        assertEquals(Arrays.asList((Object) null), call(platform, "SystemNavigator.setFrameworkHandlesBack", true));
        call(platform, "SystemNavigator.pop", null);
        // Share.invoke starts a chooser whose wrapped intent carries the shared text.
        call(platform, "Share.invoke", "hi");
        assertTrue(handlesBack[0] && backRan[0]);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("hi", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Unknown methods answer notImplemented rather than an error.
        assertEquals(Arrays.asList("notImplemented"), call(platform, "Nope", null));
    }

    @Test
    public void platformClipboard() throws Exception {
        call(platform, "Clipboard.setData", new JSONObject("{\"text\":\"hi\"}"));
        assertEquals("hi", ((ClipboardManager) activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
        // hasStrings and getData both reply with a JSONObject; getData for any format other than
        // text/plain is an error naming that format.
        assertEquals(true, ((JSONObject) call(platform, "Clipboard.hasStrings", null).get(0)).get("value"));
        assertEquals("hi", ((JSONObject) call(platform, "Clipboard.getData", "text/plain").get(0)).get("text"));
        assertEquals(Arrays.asList("error:No such clipboard content format: image/png"), call(platform, "Clipboard.getData", "image/png"));
        // A setData payload without a text key fails with a message starting "JSON error: ".
        assertTrue(((String) call(platform, "Clipboard.setData", new JSONObject()).get(0)).startsWith("error:JSON error: "));
    }

    @Test
    public void platformSystemChrome() throws Exception {
        call(platform, "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.leanBack");
        // Leanback mode is expected to leave the decor view's visibility flags at 1798.
        assertEquals(1798, activity.getWindow().getDecorView().getSystemUiVisibility());
        // -16776961 is 0xFF0000FF as a signed int, so the status bar color is applied as given,
        // alpha included.
        call(platform, "SystemChrome.setSystemUIOverlayStyle", new JSONObject("{\"statusBarColor\":-16776961}"));
        assertEquals(0xFF0000FF, activity.getWindow().getStatusBarColor());
        // primaryColor 3368601 is 0x336699 with no alpha, and the task description ends up with
        // 0xFF336699, so the color is made opaque on the way.
        call(platform, "SystemChrome.setApplicationSwitcherDescription", new JSONObject("{\"primaryColor\":3368601,\"label\":\"App\"}"));
        assertEquals(0xFF336699, ((ActivityManager.TaskDescription) ReflectionHelpers.getField(activity, "mTaskDescription")).getPrimaryColor());
        assertEquals(Arrays.asList("error:No such SystemUiMode: x"), call(platform, "SystemChrome.setEnabledSystemUIMode", "x"));
    }

    @Test
    public void platformPreferredOrientations() {
        // The requested orientation depends on the whole list: portraitDown with portraitUp gives
        // 12, landscapeLeft with portraitUp gives 0.
        call(platform, "SystemChrome.setPreferredOrientations", new JSONArray(Arrays.asList("DeviceOrientation.portraitDown", "DeviceOrientation.portraitUp")));
        assertEquals(12, activity.getRequestedOrientation());
        call(platform, "SystemChrome.setPreferredOrientations", new JSONArray(Arrays.asList("DeviceOrientation.landscapeLeft", "DeviceOrientation.portraitUp")));
        assertEquals(0, activity.getRequestedOrientation());
        // An unknown name such as "up" is an error and leaves the previous orientation, 0, in
        // place.
        assertEquals("error", ((String) call(platform, "SystemChrome.setPreferredOrientations", new JSONArray(Arrays.asList("up"))).get(0)).split(":")[0]);
        assertEquals(0, activity.getRequestedOrientation());
    }

    @Test
    public void platformHapticsAndSound() {
        // Vibrate and a known sound reply with a null success; an unknown sound type is an error
        // naming it.
        assertEquals(Arrays.asList((Object) null), call(platform, "HapticFeedback.vibrate", null));
        assertEquals(Arrays.asList((Object) null), call(platform, "SystemSound.play", "SystemSoundType.click"));
        assertEquals(Arrays.asList("error:No such SoundType: beep"), call(platform, "SystemSound.play", "beep"));
    }

    @Test
    public void scribeChannel() {
        TargetAdapter scribe = new TargetAdapter(0, null);
        // Builds a ChannelDelegate around the input method service, an engine view and the scribe
        // adapter; the scribe handler must then answer isFeatureAvailable with exactly one reply.
        new ChannelDelegate(activity.getSystemService("input_method"), new EngineView(activity), scribe);
        assertEquals(1, call(new ChannelHandler(0, scribe), "Scribe.isFeatureAvailable", null).size());
    }

    @Test
    public void keyboardChannel() {
        DartExecutor messenger = new DartExecutor();
        // The constructor registers on the "flutter/keyboard" channel, and target is set only
        // afterwards, yet the call still reaches it, so dispatch reads target at call time.
        ChannelHandler keyboard = new ChannelHandler((BinaryMessenger) messenger);
        keyboard.target = (MethodCallHandler) (c, r) -> r.success(c.method);
        assertEquals(Arrays.asList("getKeyboardState"), invoke(messenger, "flutter/keyboard", "getKeyboardState", null));
    }

    @Test
    public void spellcheckChannel() {
        DartExecutor messenger = new DartExecutor();
        ChannelHandler spellcheck = new ChannelHandler(messenger);
        // Arguments arrive as the same list, printed as [en, teh] after the method name.
        spellcheck.target = (MethodCallHandler) (c, r) -> r.success(c.method + c.arguments);
        assertEquals(Arrays.asList("SpellCheck.initiateSpellCheck[en, teh]"), invoke(messenger, "flutter/spellcheck", "SpellCheck.initiateSpellCheck", Arrays.asList("en", "teh")));
    }

    @Test
    public void mouseCursor() {
        EngineView view = new EngineView(activity);
        ChannelHandler handler = new ChannelHandler(0, new ChannelDelegate(view, null, new TargetAdapter(0, null)));
        // "click" maps to system icon 1002, and an unknown name falls back to 1000 instead of
        // keeping the last icon.
        handler.setPointerIcon("click");
        assertEquals(PointerIcon.getSystemIcon(activity, 1002), view.getPointerIcon());
        handler.setPointerIcon("unknown");
        assertEquals(PointerIcon.getSystemIcon(activity, 1000), view.getPointerIcon());
    }

    @Test
    public void permissionRelay() {
        Replies replies = new Replies();
        List<String> granted = Arrays.asList("alert");
        // handle passes the granted list to success as the same object.
        new ChannelHandler(0, replies).handle(granted);
        assertSame(granted, replies.got.get(0));
    }

    @Test
    public void contentInfoBuilder() {
        ClipData clip = ClipData.newPlainText("l", "t");
        // Builder over a clip with source 1; the flags, link URI and extras set before build all
        // show up on the platform ContentInfo behind the compat wrapper.
        ChannelHandler builder = new ChannelHandler(clip, 1);
        Uri uri = Uri.parse("content://x/1");
        builder.setFlags(1);
        builder.setLinkUri(uri);
        builder.setExtras(new Bundle());
        ContentInfo info = builder.build().compat.getContentInfo();
        assertEquals(Arrays.asList(clip, 1, 1, uri), Arrays.asList(info.getClip(), info.getSource(), info.getFlags(), info.getLinkUri()));
    }

    @Test
    public void imageReaderWrapper() {
        android.media.ImageReader reader = android.media.ImageReader.newInstance(640, 480, PixelFormat.RGBA_8888, 2);
        ChannelHandler wrapper = new ChannelHandler(0, new ImageReader(reader));
        Object[] told = new Object[1];
        // Runnable::run delivers the callback on the calling thread, and the listener receives the
        // wrapper rather than the platform reader.
        wrapper.setOnImageAvailableListener(r -> told[0] = r, Runnable::run);
        // Locking and posting a canvas queues one frame on the reader's surface; idling the main
        // looper lets the availability callback run.
        Canvas canvas = reader.getSurface().lockCanvas(null);
        reader.getSurface().unlockCanvasAndPost(canvas);
        ShadowLooper.idleMainLooper();
        ImageProxy image = wrapper.acquireLatestImage();
        assertSame(wrapper, told[0]);
        assertEquals(Arrays.asList(640, 480), Arrays.asList(image.getWidth(), image.getHeight()));
        // One frame was posted, so the second acquire finds nothing and returns null.
        assertNull(wrapper.acquireLatestImage());
    }

    @Test
    public void locationSettingsCall() throws Exception {
        // Fake location service binder: it checks the interface token, transaction code 63 and two
        // ints of 1, reads the callback binder and a null string, then answers through the
        // callback with transaction 1 carrying a zero int and the value "usable".
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
                assertEquals(Arrays.asList(63, 1, 1), Arrays.asList(code, data.readInt(), data.readInt()));
                IBinder callback = data.readStrongBinder();
                assertNull(data.readString());
                Parcel answer = Parcel.obtain();
                answer.writeInt(0);
                answer.writeValue("usable");
                try {
                    callback.transact(1, answer, null, 0);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return true;
            }
        };
        LocationClient client = new LocationClient(new LocationService(service));
        LocationSettingsRequest request = new LocationSettingsRequest();
        request.alwaysShow = true;
        TaskCompletionSource source = new TaskCompletionSource();
        // accept sends the request through the client and completes the task source with what the
        // callback delivered; a null request is rejected with IllegalArgumentException.
        new ChannelHandler(0, request).accept(client, source);
        assertEquals("usable", source.task.getResult());
        assertThrows(IllegalArgumentException.class, () -> new ChannelHandler(0, null).accept(client, source));
    }

    @Test
    public void flowWrapper() {
        List<Object> seen = new ArrayList<>();
        // The collector records each emitted value and ignores its continuation argument.
        FlowCollector collector = (v, c) -> seen.add(v);
        Flow upstream = (c, k) -> c.emit("a", k);
        // When the upstream emits and returns, collect returns Unit; when the upstream returns
        // COROUTINE_SUSPENDED, collect passes that marker back unchanged.
        assertSame(Unit.INSTANCE, new ChannelHandler(0, upstream).collect(collector, null));
        assertEquals(Arrays.asList("a"), seen);
        Flow suspended = (c, k) -> CoroutineSingletons.COROUTINE_SUSPENDED;
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, new ChannelHandler(0, suspended).collect(collector, null));
    }

    @Test
    public void hlsPeriodPrepared() {
        TrackGroup[] groups = {new TrackGroup(), new TrackGroup(), new TrackGroup(), new TrackGroup(), new TrackGroup()};
        SampleStreamWrapper first = new SampleStreamWrapper();
        SampleStreamWrapper second = new SampleStreamWrapper();
        // Two wrappers with 2 and 3 track groups, 5 in all.
        first.trackGroups = new TrackGroupArray(Arrays.copyOfRange(groups, 0, 2));
        second.trackGroups = new TrackGroupArray(Arrays.copyOfRange(groups, 2, 5));
        List<String> told = new ArrayList<>();
        HlsMediaPeriod period = new HlsMediaPeriod(new SampleStreamWrapper[] {first, second}, new HlsMediaPeriod.Callback() {
            public void onPrepared(HlsMediaPeriod p) {
                told.add("prepared " + p.trackGroups.length);
            }

            public void onContinueLoadingRequested(HlsMediaPeriod p) {
                told.add("continue");
            }
        });
        ChannelHandler handler = new ChannelHandler(0, period);
        // Two onAllPrepared calls, one per wrapper, yield a single onPrepared with all 5 groups,
        // and a continue request from a wrapper is forwarded once.
        handler.onAllPrepared();
        handler.onAllPrepared();
        handler.onContinueLoadingRequested(first);
        assertEquals(Arrays.asList("prepared 5", "continue"), told);
        // Groups are joined in wrapper order, so index 2 is the second wrapper's first group.
        assertSame(groups[2], period.trackGroups.get(2));
    }

    /**
     * Builds a finished manifest load whose data source reports uri as last opened and whose
     * result is the given manifest, which may be null.
     */
    static LoadTask manifestLoad(Uri uri, DashManifest manifest) {
        StatsDataSource source = new StatsDataSource();
        source.lastOpenedUri = uri;
        LoadTask task = new LoadTask(1, new DataSpec(uri), source, 4);
        task.result = manifest;
        return task;
    }

    @Test
    public void dashLoadStartCancelError() {
        Uri uri = Uri.parse("https://example.test/m.mpd");
        DashSource dash = new DashSource(uri);
        ChannelHandler handler = new ChannelHandler(0, dash);
        LoadTask task = manifestLoad(uri, null);
        // The retry delay depends on the error count: 2000 ms at count 3 and 5000 ms at count 8.
        handler.onLoadStarted(task, 100, 0, 0);
        assertEquals(2000, handler.onLoadError(task, 200, 100, new IOException(), 3).retryDelayMs);
        assertEquals(5000, handler.onLoadError(task, 200, 100, new IOException(), 8).retryDelayMs);
        // An IOException caused by a ParserException is not retried at all.
        RetryAction fatal = handler.onLoadError(task, 200, 100, new IOException(new ParserException("bad", null)), 1);
        assertSame(Loader.DONT_RETRY_FATAL, fatal);
        handler.onLoadCanceled(task, 300, 200, false);
        List<Object> names = new ArrayList<>();
        // Element 4 of each loadError event is false for the two retried errors and true for the
        // fatal one; start and cancel events sit around them in call order.
        for (Object[] event : dash.manifestEventDispatcher.events) {
            names.add(event[0] + (event[0].equals("loadError") ? "" + event[4] : ""));
        }
        assertEquals(Arrays.asList("loadStarted", "loadErrorfalse", "loadErrorfalse", "loadErrortrue", "loadCanceled"), names);
    }

    @Test
    public void dashManifestLoaded() throws Exception {
        Uri uri = Uri.parse("https://example.test/m.mpd");
        Uri moved = Uri.parse("https://example.test/n.mpd");
        DashSource dash = new DashSource(uri);
        // The current manifest has periods at 0, 10000 and 20000; the loaded one starts at 10000,
        // one period later.
        dash.manifest = new DashManifest(Arrays.asList(new Period(0), new Period(10000), new Period(20000)), false, 0, null, null);
        UtcTiming direct = new UtcTiming("urn:mpeg:dash:utc:direct:2014", 0, "1970-01-01T00:00:10Z");
        DashManifest loaded = new DashManifest(Arrays.asList(new Period(10000), new Period(20000)), true, 5000, moved, direct);
        ChannelHandler handler = new ChannelHandler(0, dash);
        // The load ends at elapsed time 9000 after 250 ms, so it started at 9000 - 250 = 8750; the
        // first period id rises by the 1 dropped period, the URI follows the manifest's location,
        // and the direct UTC time of 10 s gives an offset of 10000 - 9000 = 1000.
        handler.onManifestLoaded(manifestLoad(uri, loaded), 9000, 250);
        assertEquals(Arrays.asList(1, 8750L, moved, 1000L), Arrays.asList(dash.firstPeriodId, dash.manifestLoadStartTimestampMs, dash.manifestUri, dash.elapsedRealtimeOffsetMs));
        assertSame(loaded, dash.processedManifest);
        // The http-xsdate timing points at a temp file holding the same timestamp, read
        // asynchronously, so the offset becomes 10000 minus the elapsed time when that read
        // finished.
        File f = File.createTempFile("utc", null);
        Files.write(f.toPath(), direct.value.getBytes());
        DashManifest timed = new DashManifest(loaded.periods, true, 0, null, new UtcTiming("urn:mpeg:dash:utc:http-xsdate:2014", 0, "" + f.toURI()));
        // The offset is reset before each timed load so the later assertion can pass only on a
        // value that load computed.
        dash.elapsedRealtimeOffsetMs = Long.MIN_VALUE + 1;
        handler.onManifestLoaded(manifestLoad(uri, timed), 9000, 250);
        awaitProcessed(dash, timed);
        assertEquals(10000 - SystemClock.elapsedRealtime(), dash.elapsedRealtimeOffsetMs);
        // No UTCTiming: the NTP server that dash.ntpServer names answers 30.5 s past 1970.
        DashManifest synced = new DashManifest(loaded.periods, true, 0, null, null);
        // A loopback UDP socket plays the NTP server; the 10 s timeout keeps receive from blocking
        // forever.
        try (DatagramSocket ntp = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            ntp.setSoTimeout(10000);
            System.setProperty("dash.ntpServer", "127.0.0.1:" + ntp.getLocalPort());
            dash.elapsedRealtimeOffsetMs = Long.MIN_VALUE + 1;
            handler.onManifestLoaded(manifestLoad(uri, synced), 9000, 250);
            DatagramPacket request = new DatagramPacket(new byte[48], 48);
            ntp.receive(request);
            // NTP counts seconds from 1900, and 2208988800 is the gap to 1970, so the transmit
            // timestamp at byte 40 is 30 s past 1970; the fraction at byte 44, 1 << 31, is half of
            // 2^32 and adds 0.5 s, giving 30500 ms. The int cast wraps negative but writes the
            // same four bytes.
            ByteBuffer.wrap(request.getData()).putInt(40, (int) (2208988800L + 30)).putInt(44, 1 << 31);
            ntp.send(request);
            awaitProcessed(dash, synced);
        } finally {
            // The property is cleared even on failure so later tests see no server.
            System.clearProperty("dash.ntpServer");
        }
        assertEquals(30500 - SystemClock.elapsedRealtime(), dash.elapsedRealtimeOffsetMs);
        // With an expired publish-time mark set, four loads of the older manifest keep the synced
        // manifest and end in a ManifestError.
        dash.expiredManifestPublishTimeUs = 5_000_000;
        DashManifest stale = new DashManifest(Arrays.asList(new Period(10000)), true, 5000, null, null);
        for (int i = 0; i < 4; i++) {
            handler.onManifestLoaded(manifestLoad(uri, stale), 9000, 250);
        }
        assertSame(synced, dash.manifest);
        assertTrue(dash.manifestFatalError instanceof ManifestError);
    }

    /**
     * Polls up to 999 times, 9 ms apart, idling the main looper so posted results run; on timeout
     * it returns quietly and leaves the failure to the assertion that follows.
     */
    static void awaitProcessed(DashSource dash, DashManifest manifest) throws InterruptedException {
        for (int i = 0; i < 999 && dash.processedManifest != manifest; i++) {
            Thread.sleep(9);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void heatmapOptions() {
        // Kind 18 targets a HeatmapBuilder with radius 20, opacity 0.7 and the default gradient.
        ChannelHandler options = new ChannelHandler(18);
        HeatmapBuilder builder = (HeatmapBuilder) options.target;
        assertEquals(Arrays.asList(20, 0.7, Gradient.DEFAULT), Arrays.asList(builder.radius, builder.opacity, builder.gradient));
        // Radius 50 is accepted and 9 rejected; opacity 1.5 and an empty point list are rejected
        // too.
        options.setRadius(50);
        assertThrows(IllegalArgumentException.class, () -> options.setRadius(9));
        assertThrows(IllegalArgumentException.class, () -> options.setOpacity(1.5));
        assertThrows(IllegalArgumentException.class, () -> options.setPoints(new ArrayList()));
    }

    @Test
    public void listFutureResolver() {
        ListFuture future = new ListFuture();
        ChannelHandler resolver = new ChannelHandler(0, future);
        Completer completer = new Completer();
        // setFutureValue stores the completer on the future and returns a description built from
        // the resolver's own string; a second attach throws IllegalStateException.
        assertEquals("ListFuture[" + resolver + "]", resolver.setFutureValue(completer));
        assertSame(completer, future.resultCompleter);
        assertThrows(IllegalStateException.class, () -> resolver.attach(new Completer()));
    }

    @Test
    public void mapVisibleRegion() {
        // Fake projection binder: for transaction 3 it writes no exception, a presence flag of 1
        // and a parcelled VisibleRegion, which getVisibleRegion reads back.
        Binder delegate = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                assertEquals(3, code);
                reply.writeNoException();
                reply.writeInt(1);
                new VisibleRegion(new double[] {1, 2, 3, 4, 5, 6, 7, 8}).writeToParcel(reply, 0);
                return true;
            }
        };
        VisibleRegion region = new ChannelHandler(25, new ProjectionDelegate(delegate, "p", 4)).getVisibleRegion();
        assertEquals(8.0, region.corners[7], 0);
    }

    @Test
    public void actionMenuCallback() {
        List<Object> told = new ArrayList<>();
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        presenter.menu = new MenuBuilder();
        ChannelHandler handler = new ChannelHandler(0, presenter);
        SubMenuBuilder sub = new SubMenuBuilder(presenter.menu);
        // Without a callback, opening a submenu reports false.
        assertFalse(handler.onOpenSubMenu(sub));
        presenter.callback = new RequestCallback() {
            public void onCloseMenu(MenuBuilder menu, boolean all) {
                told.add(menu);
            }

            public boolean onOpenSubMenu(MenuBuilder menu) {
                return true;
            }
        };
        // With a callback set, the root menu itself is refused and only a submenu gets the
        // callback's true.
        assertFalse(handler.onOpenSubMenu(presenter.menu));
        assertTrue(handler.onOpenSubMenu(sub));
        // Closing with all set closes the root menu and passes the given submenu to the callback.
        handler.onCloseMenu(sub, true);
        assertTrue(presenter.menu.closed);
        assertEquals(Arrays.asList(sub), told);
    }

    @Test
    public void phoneHintLaunch() {
        HintRequestPlugin plugin = new HintRequestPlugin();
        Replies replies = new Replies();
        plugin.activity = activity;
        plugin.pendingResult = replies;
        ChannelHandler handler = new ChannelHandler(0, plugin);
        // A pending intent is launched as an intent sender with request code 11012; a null one
        // fails the pending result with an error whose code is "ERROR".
        handler.onSuccess(PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        assertEquals(11012, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        handler.onSuccess(null);
        assertTrue(((String) replies.got.get(0)).startsWith("ERROR:"));
    }

    @Test
    public void cryptoProviderChoice() throws Exception {
        // getEngine returns a Cipher for the given transformation.
        Cipher cipher = (Cipher) new ChannelHandler(0, new EngineWrapper()).getEngine("AES/GCM/NoPadding");
        assertEquals("AES/GCM/NoPadding", cipher.getAlgorithm());
    }

    @Test
    public void barcodeAccessors() {
        BarcodeData data = new BarcodeData();
        // The bounding box spans the extremes of the four corners: x from 10 to 55 and y from 15
        // to 65.
        data.cornerPoints = new Point[] {new Point(10, 20), new Point(50, 15), new Point(55, 60), new Point(12, 65)};
        data.sms = new SmsData();
        data.sms.message = "hello";
        data.sms.phoneNumber = "555";
        data.contactInfo = new ContactInfoData();
        PhoneData phone = new PhoneData();
        phone.number = "1";
        data.contactInfo.phones = new PhoneData[] {phone, null};
        ChannelHandler barcode = new ChannelHandler(0, data);
        assertEquals(new Rect(10, 15, 55, 65), barcode.getBoundingBox());
        // The SMS comes back as a UtcTiming carrying the message, kind 2 and the number.
        UtcTiming sms = barcode.getSms();
        assertEquals(Arrays.asList("hello", 2, "555"), Arrays.asList(sms.schemeIdUri, sms.kind, sms.value));
        ValueBundle contact = barcode.getContactInfo();
        // The null phone entry is skipped, leaving one phone; the fifth list is empty, and with no
        // URL set getUrl gives null.
        assertEquals("1", ((Phone) ((List) contact.fourth).get(0)).number);
        assertEquals(Arrays.asList(1, 0), Arrays.asList(((List) contact.fourth).size(), ((List) contact.fifth).size()));
        assertNull(barcode.getUrl());
    }

    @Test
    public void dialPadChar() {
        // Digits, # and * count as dial pad characters; letters do not.
        assertTrue(ChannelHandler.isDialPadChar('5') && ChannelHandler.isDialPadChar('#') && ChannelHandler.isDialPadChar('*'));
        assertFalse(ChannelHandler.isDialPadChar('a'));
    }
}
