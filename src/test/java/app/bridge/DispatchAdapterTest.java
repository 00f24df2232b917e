package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CaptureResult;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.SparseIntArray;
import android.widget.EditText;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.core.app.n_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.o_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.u_2;
import app.channel.ChannelHandler;
import app.dart.DartExecutor;
import app.flutter.common.MethodChannel;
import app.plugin.video.ErrorEvent;
import async.TaskSource;
import async.TaskState;
import com.google.android.gms.maps.model.CameraPosition;
import emoji.EmojiKeyListener;
import emoji.EmojiWatcher;
import emoji.InitCallback;
import emojisupport.EmojiRegistry;
import extract.DiscardingSink;
import holders.LoaderCore;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import loaders.LoaderEntry;
import loaders.LoaderStore;
import maps.MapDelegate;
import media.TrackQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCaptureResult;
import org.robolectric.util.ReflectionHelpers;
import prf.LongInputPrf;
import prf.ShortInputPrf;
import review.ReviewClient;
import review.ReviewException;
import securestorage.SecureStore;
import shareplus.ShareSession;
import testing.Rec;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    static final String K = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    @Test
    public void da01_savedStateControllerRestoresOnceAndSaves() {
        p_2 lifecycle = new p_2();
        n_2 registry = new n_2((u_2) () -> lifecycle);
        DispatchAdapter controller = new DispatchAdapter(registry);
        Bundle out = new Bundle();
        controller.saveState(out);
        assertTrue(out.isEmpty());
        Bundle saved = new Bundle();
        Bundle inner = new Bundle();
        inner.putInt("left", 1);
        saved.putBundle(K, inner);
        controller.restoreState(saved);
        assertTrue(registry.a && registry.b);
        assertThrows(IllegalStateException.class, () -> controller.restoreState(null));
        Bundle state = new Bundle();
        state.putInt("x", 1);
        registry.h.put("p", (StateProvider) () -> state);
        controller.saveState(out);
        assertEquals(1, out.getBundle(K).getBundle("p").getInt("x"));
        assertEquals(1, out.getBundle(K).getInt("left"));
        lifecycle.c = o_2.STARTED;
        IllegalStateException late = assertThrows(IllegalStateException.class, () -> new DispatchAdapter(new n_2((u_2) () -> lifecycle)).restoreState(null));
        assertEquals("performRestore cannot be called when owner is STARTED", late.getMessage());
    }

    @Test
    public void da02_loaderManagerDumpsItsLoaders() {
        u_2 owner = p_2::new;
        ViewModelStore store = new ViewModelStore();
        DispatchAdapter manager = new DispatchAdapter(owner, store);
        assertSame(manager.second, new DispatchAdapter(owner, store).second);
        StringWriter out = new StringWriter();
        manager.dumpLoaders("", new PrintWriter(out, true));
        assertEquals("", out.toString());
        LoaderEntry entry = new LoaderEntry(new LoaderCore());
        entry.data = "d";
        ((LoaderStore) manager.second).loaders.put(7, entry);
        manager.dumpLoaders("", new PrintWriter(out, true));
        assertTrue(out.toString().startsWith("Loaders:\n  #7: LoaderInfo{"));
        assertTrue(out.toString().contains("    mData=String{"));
        assertTrue(manager.toString().startsWith("LoaderManager{"));
        assertThrows(NullPointerException.class, () -> new DispatchAdapter(owner, null));
    }

    @Test
    public void da03_emojiAwareEditText() {
        EditText text = new EditText(ctx);
        DispatchAdapter helper = new DispatchAdapter(text);
        assertTrue(helper.wrapKeyListener(TextKeyListener.getInstance()) instanceof EmojiKeyListener);
        DigitsKeyListener digits = DigitsKeyListener.getInstance();
        assertSame(digits, helper.wrapKeyListener(digits));
        assertNull(helper.createInputConnection(null, null));
        assertNotNull(helper.createInputConnection(text.onCreateInputConnection(new android.view.inputmethod.EditorInfo()), null));
        EmojiWatcher watcher = (EmojiWatcher) ((com.google.crypto.tink.internal.i0_2) ((app.dispatch.TargetAdapter) helper.second).target).Z;
        InitCallback callback = () -> { };
        watcher.initCallback = callback;
        EmojiRegistry.getInstance().initCallbacks.add(callback);
        helper.setEnabledState(false);
        assertFalse(watcher.enabled);
        assertFalse(EmojiRegistry.getInstance().initCallbacks.contains(callback));
        helper.applyStyledAttributes(null, 0);
        assertTrue(watcher.enabled);
    }

    @Test
    public void da04_mapDelegateCallsGoOverTheBinder() {
        List<Integer> codes = new ArrayList<>();
        Binder binder = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                codes.add(code == 18 ? 1800 + data.readInt() : code);
                if (reply != null) {
                    reply.writeNoException();
                    if (code == 1) {
                        reply.writeInt(1);
                        new CameraPosition(1, 2, 3, 4, 5).writeToParcel(reply, 0);
                    } else {
                        reply.writeStrongBinder(code == 26 ? new Binder() : null);
                    }
                }
                return true;
            }
        };
        DispatchAdapter map = new DispatchAdapter(new MapDelegate(binder));
        assertEquals(3f, map.getCameraPosition().zoom, 0f);
        map.setBooleanRemote(true);
        assertNull(map.getTileOverlay(new mapmodel.TileLayerOptions()));
        assertSame(map.getUiSettings(), map.getUiSettings());
        ChannelHandler projection = map.getProjection();
        assertEquals(25, projection.classId);
        assertNotNull(projection.uniqueKey);
        assertEquals(List.of(1, 1801, 13, 25, 26), codes);
    }

    @Test
    public void da05_toStringBuilder() {
        DispatchAdapter helper = new DispatchAdapter(new StringBuilder());
        assertEquals("StringBuilder{}", helper.toString());
        helper.addKeyValue(42, "id");
        helper.addKeyValue(null, "n");
        assertEquals("StringBuilder{id=42, n=null}", helper.toString());
    }

    @Test
    public void da06_stringResourceByName() {
        DispatchAdapter strings = new DispatchAdapter(ctx);
        assertEquals("Not set", strings.getStringResource("not_set"));
        assertNull(strings.getStringResource("no_such_string"));
    }

    @Test
    public void da07_shareHandlerAnswersEachCallOnce() {
        DartExecutor engine = new DartExecutor();
        ShareSession session = new ShareSession();
        new MethodChannel(engine, "share").setMethodCallHandler(new DispatchAdapter(new sharing.Sharer(ctx), session));
        Rec first = new Rec();
        Rec second = new Rec();
        Rec third = new Rec();
        MethodChannel dart = new MethodChannel(engine, "share");
        dart.invokeMethod("share", Map.of("text", "hi"), first);
        assertEquals("hi", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent.class).getStringExtra(android.content.Intent.EXTRA_TEXT));
        dart.invokeMethod("other", Map.of(), second);
        dart.invokeMethod("share", Map.of("text", "again"), third);
        dart.invokeMethod("share", "not a map", new Rec());
        assertEquals(List.of("ok:dev.fluttercommunity.plus/share/unavailable"), first.got);
        assertEquals(List.of("ni"), second.got);
        assertTrue(third.got.isEmpty());
        assertFalse(session.available.get());
    }

    @Test
    public void da08_queuedVideoEventsFlushToTheSink() {
        DispatchAdapter queue = new DispatchAdapter(21);
        ((ArrayList) queue.second).add(new ErrorEvent("bad"));
        queue.dispatchPendingEvents();
        Rec sink = new Rec();
        queue.first = new ChannelHandler(0, sink);
        queue.dispatchPendingEvents();
        assertEquals(List.of("err:VideoError:bad"), sink.got);
        assertTrue(((ArrayList) queue.second).isEmpty());
    }

    @Test
    public void da09_barcodeEventStreamPostsOnTheMainLooper() {
        Rec.Wire wire = new Rec.Wire();
        DispatchAdapter stream = new DispatchAdapter(wire);
        stream.postResult(Map.of("n", 0));
        wire.call("dev.steenbakker.mobile_scanner/scanner/event", "listen");
        stream.postResult(Map.of("n", 1));
        assertTrue(wire.events.got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        wire.call("dev.steenbakker.mobile_scanner/scanner/event", "cancel");
        stream.postResult(Map.of("n", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok:{n=0}", "ok:{n=1}"), wire.events.got);
    }

    @Test
    public void da10_inAppReviewNeedsTheStoreService() {
        TaskState failed = new DispatchAdapter(new ReviewClient(ctx)).requestReview();
        assertEquals(-1, ((ReviewException) failed.getException()).getErrorCode());
        assertEquals("Review Error(-1): The Play Store app is either not installed or not the official version. "
                + "(https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#PLAY_STORE_NOT_FOUND)",
                failed.getException().getMessage());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(ctx.getPackageManager()).installPackage(store);
        TaskState requested = new DispatchAdapter(new ReviewClient(ctx)).requestReview();
        assertFalse(requested.complete);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.waddini", ((Bundle) requested.getResult()).getString("package.name"));
    }

    @Test
    public void da11_availabilityCache() {
        DispatchAdapter cache = new DispatchAdapter(0);
        ((SparseIntArray) cache.first).put(12000000, 0);
        assertEquals(0, cache.getCachedResourceId(ctx, () -> 11000000));
        assertEquals(1, cache.getCachedResourceId(ctx, () -> 13000000));
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.setLongVersionCode(14000000);
        shadowOf(ctx.getPackageManager()).installPackage(services);
        assertEquals(1, cache.getCachedResourceId(ctx, () -> 13000000));
        assertEquals(0, new DispatchAdapter(0).getCachedResourceId(ctx, () -> 13000000));
    }

    @Test
    public void da12_biometricUnlockRebuildsTheCipher() throws Exception {
        securestorage.ResultCallback callback = new securestorage.ResultCallback() {
            public void onAuthResult(Object result) {
                got.add("ok");
            }

            public void onFailure(Exception error) {
                got.add("fail");
            }
        };
        SecureStore store = new SecureStore("settings", (settings, cipher) -> settings + "/" + cipher.getAlgorithm());
        DispatchAdapter unlock = new DispatchAdapter(store, callback, 0, false);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        unlock.onAuthResult(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ReflectionHelpers.ClassParameter.from(BiometricPrompt.CryptoObject.class, new BiometricPrompt.CryptoObject(cipher)),
                ReflectionHelpers.ClassParameter.from(int.class, 2)));
        assertEquals("settings/AES/GCM/NoPadding", store.cipher);
        unlock.onAuthResult(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ReflectionHelpers.ClassParameter.from(BiometricPrompt.CryptoObject.class, null),
                ReflectionHelpers.ClassParameter.from(int.class, 2)));
        unlock.onFailure(new Exception());
        assertEquals(List.of("ok", "fail", "fail"), got);
    }

    @Test
    public void da13_futureCompleter() throws Exception {
        futures.Completer done = new futures.Completer();
        new DispatchAdapter(app.dispatch.OperationResult.SUCCESS, done, 10, false).onAuthResult("ignored");
        assertSame(app.dispatch.OperationResult.SUCCESS, done.future.get());
        futures.Completer failed = new futures.Completer();
        new DispatchAdapter(null, failed, 10, false).onFailure(new Throwable("t"));
        assertTrue(failed.future.isCompletedExceptionally());
    }

    @Test
    public void da14_prfByInputLength() throws Exception {
        byte[] key = new byte[32];
        ShortInputPrf shortPrf = new ShortInputPrf("HmacSHA256", key);
        LongInputPrf longPrf = new LongInputPrf("HmacSHA512", key);
        DispatchAdapter prf = new DispatchAdapter(0, shortPrf, longPrf);
        assertArrayEquals(shortPrf.decrypt(new byte[64], 16), prf.decrypt(new byte[64], 16));
        assertArrayEquals(longPrf.decrypt(new byte[65], 16), prf.decrypt(new byte[65], 16));
    }

    @Test
    public void da15_captureResultStates() {
        CaptureResult result = ShadowCaptureResult.newCaptureResult();
        DispatchAdapter capture = new DispatchAdapter(0, null, result);
        assertEquals(List.of(-1L, AeState.UNKNOWN, AfState.UNKNOWN, AwbState.UNKNOWN),
                List.of(capture.getTimestamp(), capture.getAeState(), capture.getAfState(), capture.getAwbState()));
        ShadowCaptureResult shadow = shadowOf(result);
        shadow.set(CaptureResult.SENSOR_TIMESTAMP, 5L);
        shadow.set(CaptureResult.CONTROL_AE_STATE, 5);
        shadow.set(CaptureResult.CONTROL_AF_STATE, 6);
        shadow.set(CaptureResult.CONTROL_AWB_STATE, 9);
        assertEquals(List.of(5L, AeState.SEARCHING, AfState.PASSIVE_NOT_FOCUSED, AwbState.UNKNOWN),
                List.of(capture.getTimestamp(), capture.getAeState(), capture.getAfState(), capture.getAwbState()));
    }

    @Test
    public void da16_rpcResendsWhenAskedToByTheMessenger() {
        Bundle request = new Bundle();
        TaskSource reply = new TaskSource();
        Bundle answer = new Bundle();
        reply.trySetResult(answer);
        DispatchAdapter rpc = new DispatchAdapter(request, (rpc.MessageRpc) data -> data == request ? reply.task : null, 0, false);
        TaskSource redirect = new TaskSource();
        Bundle messenger = new Bundle();
        messenger.putString("google.messenger", "x");
        redirect.trySetResult(messenger);
        assertSame(answer, ((async.TaskResult) rpc.unwrapResult(redirect.task)).getResult());
        TaskSource plain = new TaskSource();
        plain.trySetResult(new Bundle());
        assertSame(plain.task, rpc.unwrapResult(plain.task));
    }

    @Test
    public void da17_pendingTaskCleanup() {
        com.google.crypto.tink.internal.a_2 pending = new com.google.crypto.tink.internal.a_2();
        TaskSource source = new TaskSource();
        pending.b.add(source);
        new DispatchAdapter(pending, source).removeListener(source.task);
        assertTrue(pending.b.isEmpty());
    }

    @Test
    public void da18_scannerPermissionAnswerClearsTheRequest() {
        Rec result = new Rec();
        scan.BarcodeHandler handler = new scan.BarcodeHandler();
        handler.busy = true;
        handler.pending = result;
        new DispatchAdapter(new app.plugin.video.VideoEventHandler(result), handler, 0, false)
                .setPendingValue("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
        assertFalse(handler.busy);
        assertNull(handler.pending);
        assertEquals(List.of("ok:false"), result.got);
    }

    @Test
    public void da19_trackOutputLookup() {
        TrackQueue[] queues = {new TrackQueue(), new TrackQueue(), new TrackQueue()};
        DispatchAdapter output = new DispatchAdapter(0, new int[] {1, 2, 2}, queues);
        assertSame(queues[1], output.track(2));
        assertTrue(output.track(9) instanceof DiscardingSink);
    }

    @Test
    public void da20_messengerByDescriptor() throws Exception {
        Binder messenger = new Binder();
        messenger.attachInterface(null, "android.os.IMessenger");
        assertTrue(new DispatchAdapter(messenger).first instanceof Messenger);
        Binder compat = new Binder();
        compat.attachInterface(null, "com.google.android.gms.iid.IMessengerCompat");
        DispatchAdapter adapter = new DispatchAdapter(compat);
        assertTrue(adapter.second instanceof rpc.CompatMessenger && adapter.first == null);
        assertThrows(RemoteException.class, () -> new DispatchAdapter(new Binder()));
    }

    @Test
    public void da21_keysetWriterSetup() {
        DispatchAdapter writer = new DispatchAdapter(ctx, "keyset", "prefs");
        ((android.content.SharedPreferences.Editor) writer.first).putString("k", "v").commit();
        assertEquals("v", ctx.getSharedPreferences("prefs", 0).getString("k", null));
        assertThrows(IllegalArgumentException.class, () -> new DispatchAdapter(ctx, null, "prefs"));
    }

    @Test
    public void da22_valuePrinters() {
        assertEquals("Bounds{lower=1 upper=2}", new DispatchAdapter(8, 1, 2).toString());
        DispatchAdapter row = new DispatchAdapter(new layout.Equation());
        assertEquals("[ ] null", row.toString());
        layout.Variable variable = new layout.Variable();
        variable.name = "v";
        variable.strengths[0] = 1f;
        row.first = variable;
        assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] v", row.toString());
    }

    @Test
    public void da23_plainHolders() {
        DispatchAdapter picker = new DispatchAdapter(new io.flutter.plugins.imagepicker.i());
        assertTrue(picker.second instanceof app.core.PickerState && imaging.ImagingSupport.initialized);
    }
}
