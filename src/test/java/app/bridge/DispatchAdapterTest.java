/*
 * Robolectric tests of DispatchAdapter. Its constructor overloads each set up a different
 * behavior: saved-state restore, loader dumps, emoji text input, remote map calls, toString
 * building, string lookup, share handling, queued video events, scanner event streams, review
 * requests, availability caching, biometric cipher rebuild, PRF choice and capture result states,
 * among others. Each test builds one or two adapters, drives them and asserts on what they
 * produce. Binder and callback stubs record into the got list. Tests whose results are posted to
 * the main looper drain it before asserting.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.hardware.biometrics.*;
import android.hardware.camera2.*;
import android.os.*;
import android.text.method.*;
import android.util.*;
import android.widget.*;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.core.app.*;
import androidx.lifecycle.*;
import app.channel.*;
import app.dart.*;
import app.flutter.common.*;
import app.plugin.video.*;
import async.*;
import com.google.android.gms.maps.model.*;
import emoji.*;
import emojisupport.*;
import extractor.DiscardingTrackSink;
import holders.*;
import java.io.*;
import java.util.*;
import javax.crypto.*;
import loaders.*;
import maps.*;
import media.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;
import prf.*;
import review.*;
import securestorage.*;
import shareplus.*;
import testing.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    /**
     * The bundle key under which the adapter nests its saved state: saveState writes under it and
     * restoreState reads from it.
     */
    static final String K = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so every test starts with this list empty.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Stores the value as a string, so later asserts compare text; for example, bundle("x", 2)
     * holds "2".
     */
    static Bundle bundle(String key, Object value) {
        Bundle b = new Bundle();
        b.putString(key, String.valueOf(value));
        return b;
    }

    @Test
    public void savedStateControllerRestoresOnceAndSaves() {
        p_2 lifecycle = new p_2();
        n_2 registry = new n_2((u_2) () -> lifecycle);
        DispatchAdapter controller = new DispatchAdapter(registry);
        Bundle out = new Bundle();
        Bundle saved = new Bundle();
        // The restore input is nested under K. Its "left" entry has no provider, yet it must still
        // appear in the next save.
        saved.putBundle(K, bundle("left", 1));
        controller.restoreState(saved);
        // A second restore is rejected, so one controller restores only once.
        assertThrows(IllegalStateException.class, () -> controller.restoreState(null));
        // A provider registered under "p" after the restore is asked for its bundle at save time.
        registry.h.put("p", (StateProvider) () -> bundle("x", 2));
        controller.saveState(out);
        // The save merges the provider's fresh bundle ("2" under "p") with the restored but
        // unclaimed "left" entry ("1"), both inside K.
        assertEquals("[2, 1]", List.of(out.getBundle(K).getBundle("p").getString("x"), out.getBundle(K).getString("left")).toString());
        // Once the lifecycle has reached STARTED, a fresh controller refuses to restore and throws
        // with the message checked below.
        lifecycle.c = o_2.STARTED;
        assertThrows("performRestore cannot be called when owner is STARTED", IllegalStateException.class,
                () -> new DispatchAdapter(new n_2((u_2) () -> lifecycle)).restoreState(null));
    }

    @Test
    public void loaderManagerDumpsItsLoaders() {
        u_2 owner = p_2::new;
        ViewModelStore store = new ViewModelStore();
        DispatchAdapter manager = new DispatchAdapter(owner, store);
        // Adapters over the same ViewModelStore get the same holder in second, so the holder is
        // found again rather than created anew.
        assertSame(manager.second, new DispatchAdapter(owner, store).second);
        StringWriter out = new StringWriter();
        manager.dumpLoaders("", new PrintWriter(out, true));
        // With no loaders, the dump writes nothing, not even the heading.
        assertEquals("", out.toString());
        LoaderEntry entry = new LoaderEntry(new LoaderCore());
        entry.data = "d";
        ((LoaderStore) manager.second).loaders.put(7, entry);
        manager.dumpLoaders("", new PrintWriter(out, true));
        // One loader under id 7 yields a "Loaders:" heading, then the entry indented two spaces
        // and its data indented four.
        assertTrue(out.toString().startsWith("Loaders:\n  #7: LoaderInfo{") && out.toString().contains("    mData=String{"));
    }

    @Test
    public void emojiAwareEditText() {
        EditText text = new EditText(ctx);
        DispatchAdapter helper = new DispatchAdapter(text);
        // A text key listener gets wrapped for emoji handling, while a digits listener is handed
        // back unchanged.
        assertTrue(helper.wrapKeyListener(TextKeyListener.getInstance()) instanceof EmojiKeyListener);
        assertSame(DigitsKeyListener.getInstance(), helper.wrapKeyListener(DigitsKeyListener.getInstance()));
        // The watcher is read from the helper's internal target so that its enabled flag and
        // callback can be checked.
        EmojiWatcher watcher = (EmojiWatcher) ((com.google.crypto.tink.internal.i0_2) ((app.dispatch.TargetAdapter) helper.second).target).Z;
        InitCallback callback = () -> { };
        watcher.initCallback = callback;
        // Registering the callback lets the test see that disabling removes it again.
        EmojiRegistry.getInstance().initCallbacks.add(callback);
        helper.setEnabledState(false);
        // Disabling both clears the watcher's flag and drops its init callback from the registry.
        assertFalse(watcher.enabled || EmojiRegistry.getInstance().initCallbacks.contains(callback));
        // Applying null attributes turns emoji support back on.
        helper.applyStyledAttributes(null, 0);
        assertTrue(watcher.enabled);
    }

    @Test
    public void mapDelegateCallsGoOverTheBinder() {
        // A local Binder answers each map call and logs its transaction code into got.
        DispatchAdapter map = new DispatchAdapter(new MapDelegate(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Each call must carry the delegate's interface token, otherwise enforceInterface
                // throws.
                data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                // Code 18 also logs its argument read as an int, so setBooleanRemote(true) logs
                // 1800 + 1 = 1801.
                got.add(code == 18 ? 1800 + data.readInt() : code);
                // Calls made without a reply parcel get nothing written back.
                if (reply != null) {
                    reply.writeNoException();
                    // Code 1 answers with a present flag of 1 followed by a CameraPosition parcel,
                    // so the zoom arrives as 3.
                    if (code == 1) {
                        reply.writeInt(1);
                        new CameraPosition(1, 2, 3, 4, 5).writeToParcel(reply, 0);
                    } else {
                        // Every other call that has a reply gets a null binder back.
                        reply.writeStrongBinder(null);
                    }
                }
                return true;
            }
        }));
        assertEquals(3f, map.getCameraPosition().zoom, 0f);
        map.setBooleanRemote(true);
        // The null binder returned for the tile overlay call comes back as a null overlay.
        assertNull(map.getTileOverlay(new mapmodel.TileLayerOptions()));
        // A second getUiSettings returns the same object.
        assertSame(map.getUiSettings(), map.getUiSettings());
        assertEquals(25, map.getProjection().classId);
        // Six calls produce only five log entries, so the repeated getUiSettings made no second
        // transaction.
        assertEquals(List.of(1, 1801, 13, 25, 26), got);
    }

    @Test
    public void toStringBuilder() {
        DispatchAdapter helper = new DispatchAdapter(new StringBuilder());
        helper.addKeyValue(42, "id");
        helper.addKeyValue(null, "n");
        // Entries are joined as name=value in call order, a null value prints as "null", and the
        // whole sits inside "StringBuilder{...}".
        assertEquals("StringBuilder{id=42, n=null}", helper.toString());
    }

    @Test
    public void stringResourceByName() {
        DispatchAdapter strings = new DispatchAdapter(ctx);
        // Names resolve through the app's string resources, and an unknown name yields null rather
        // than an exception.
        assertEquals("Not set", strings.getStringResource("not_set"));
        assertNull(strings.getStringResource("no_such_string"));
    }

    @Test
    public void shareHandlerAnswersEachCallOnce() {
        DartExecutor engine = new DartExecutor();
        ShareSession session = new ShareSession();
        MethodChannel channel = new MethodChannel(engine, "share");
        // The adapter handles the channel's calls with a sharer on the app context and a session
        // that tracks whether sharing is available.
        channel.setMethodCallHandler(new DispatchAdapter(new sharing.Sharer(ctx), session));
        Rec first = new Rec();
        Rec second = new Rec();
        channel.invokeMethod("share", Map.of("text", "hi"), first);
        // The share call starts an activity, which Robolectric records.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        channel.invokeMethod("other", Map.of(), second);
        channel.invokeMethod("share", Map.of("text", "again"), new Rec());
        // The first Rec ends up with exactly one answer, a success carrying the unavailable
        // result. The unknown method records only ni, and after the third call the session is
        // marked unavailable.
        assertEquals("[ok:dev.fluttercommunity.plus/share/unavailable][ni]", first.got + "" + second.got);
        assertFalse(session.available.get());
    }

    @Test
    public void queuedVideoEventsFlushToTheSink() {
        DispatchAdapter queue = new DispatchAdapter(21);
        ((ArrayList) queue.second).add(new ErrorEvent("bad"));
        // With no sink attached, the pending error stays queued instead of being lost.
        queue.dispatchPendingEvents();
        Rec sink = new Rec();
        queue.first = new ChannelHandler(0, sink);
        queue.dispatchPendingEvents();
        // Once a sink is set, dispatch delivers the error as "err:VideoError:bad" and empties the
        // queue.
        assertEquals(List.of("err:VideoError:bad"), sink.got);
        assertTrue(((ArrayList) queue.second).isEmpty());
    }

    @Test
    public void barcodeEventStreamPostsOnTheMainLooper() {
        Rec.Wire wire = new Rec.Wire();
        DispatchAdapter stream = new DispatchAdapter(wire);
        // Posting only queues work on the main looper, so n=0 still reaches the listener that
        // subscribes before the looper runs.
        stream.postResult(Map.of("n", 0));
        wire.call("dev.steenbakker.mobile_scanner/scanner/event", "listen");
        stream.postResult(Map.of("n", 1));
        shadowOf(Looper.getMainLooper()).idle();
        wire.call("dev.steenbakker.mobile_scanner/scanner/event", "cancel");
        stream.postResult(Map.of("n", 2));
        shadowOf(Looper.getMainLooper()).idle();
        // The result posted after cancel never reaches the events list.
        assertEquals(List.of("ok:{n=0}", "ok:{n=1}"), wire.events.got);
    }

    @Test
    public void inAppReviewNeedsTheStoreService() {
        TaskState failed = new DispatchAdapter(new ReviewClient(ctx)).requestReview();
        // Without a store service, the request fails at once with error code -1.
        assertEquals(-1, ((ReviewException) failed.getException()).getErrorCode());
        ReviewClient.SERVICE = new service.ServiceClient();
        TaskState requested = new DispatchAdapter(new ReviewClient(ctx)).requestReview();
        // The static SERVICE is reset to null right after use so that it does not leak into other
        // tests in the same JVM.
        ReviewClient.SERVICE = null;
        // The result is delivered on the main looper, which has to be drained before it can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The request bundle carries the app's package name.
        assertEquals("com.waddini", ((Bundle) requested.getResult()).getString("package.name"));
    }

    @Test
    public void availabilityCache() {
        DispatchAdapter cache = new DispatchAdapter(0);
        ((SparseIntArray) cache.first).put(12000000, 0);
        assertEquals(0, cache.getCachedAvailability(ctx, () -> 11000000));
        // The cached 0 comes back when the supplier gives 11000000, and 13000000 yields 1, so the
        // answer depends on how the supplied value compares with the cached key.
        assertEquals(1, cache.getCachedAvailability(ctx, () -> 13000000));
    }

    static BiometricPrompt.AuthenticationResult auth(Cipher cipher) {
        // The constructor is called through reflection because apps cannot call it directly. A
        // CryptoObject is attached only when a cipher is given.
        return ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ReflectionHelpers.ClassParameter.from(BiometricPrompt.CryptoObject.class, cipher == null ? null : new BiometricPrompt.CryptoObject(cipher)),
                ReflectionHelpers.ClassParameter.from(int.class, 2));
    }

    @Test
    public void biometricUnlockRebuildsTheCipher() throws Exception {
        securestorage.ResultCallback callback = new securestorage.ResultCallback() {
            public void onSuccess(Object result) {
                got.add("ok");
            }

            public void onFailure(Exception error) {
                got.add("fail");
            }
        };
        // The store's cipher builder records "settings/algorithm", which the test reads back from
        // store.cipher.
        SecureStore store = new SecureStore("s", (settings, cipher) -> settings + "/" + cipher.getAlgorithm());
        DispatchAdapter unlock = new DispatchAdapter(store, callback, 0, false);
        // A result that carries a cipher rebuilds the store's cipher from it and reports success.
        unlock.onSuccess(auth(Cipher.getInstance("AES/GCM/NoPadding")));
        assertEquals("s/AES/GCM/NoPadding", store.cipher);
        unlock.onSuccess(auth(null));
        // A result with no crypto object reports failure instead, giving got = [ok, fail].
        assertEquals(List.of("ok", "fail"), got);
    }

    @Test
    public void futureCompleter() throws Exception {
        futures.Completer done = new futures.Completer();
        // The future is completed with the value the adapter was built with, and the argument
        // passed to onSuccess is ignored.
        new DispatchAdapter(app.dispatch.OperationResult.SUCCESS, done, 10, false).onSuccess("ignored");
        assertSame(app.dispatch.OperationResult.SUCCESS, done.future.get());
    }

    @Test
    public void prfByInputLength() throws Exception {
        ShortInputPrf shortPrf = new ShortInputPrf("HmacSHA256", new byte[32]);
        LongInputPrf longPrf = new LongInputPrf("HmacSHA512", new byte[32]);
        DispatchAdapter prf = new DispatchAdapter(0, shortPrf, longPrf);
        // Inputs of 64 and 65 bytes fall on either side of the switch: the short-input PRF handles
        // 64 bytes and the long-input one handles 65.
        assertArrayEquals(shortPrf.compute(new byte[64], 16), prf.compute(new byte[64], 16));
        assertArrayEquals(longPrf.compute(new byte[65], 16), prf.compute(new byte[65], 16));
    }

    @Test
    public void captureResultStates() {
        CaptureResult result = ShadowCaptureResult.newCaptureResult();
        DispatchAdapter capture = new DispatchAdapter(0, null, result);
        shadowOf(result).set(CaptureResult.SENSOR_TIMESTAMP, 5L);
        shadowOf(result).set(CaptureResult.CONTROL_AE_STATE, 5);
        shadowOf(result).set(CaptureResult.CONTROL_AF_STATE, 6);
        shadowOf(result).set(CaptureResult.CONTROL_AWB_STATE, 9);
        // The timestamp is read as set. The raw states map to names: AE 5 reads SEARCHING, AF 6
        // reads PASSIVE_NOT_FOCUSED and AWB 9 reads UNKNOWN.
        assertEquals("[5, SEARCHING, PASSIVE_NOT_FOCUSED, UNKNOWN]", List.of(capture.getTimestamp(), capture.getAeState(), capture.getAfState(), capture.getAwbState()).toString());
    }

    @Test
    public void rpcResendsWhenAskedToByTheMessenger() {
        TaskSource reply = new TaskSource();
        reply.trySetResult("answer");
        // Every send returns the reply task, which already holds "answer".
        DispatchAdapter rpc = new DispatchAdapter(new Bundle(), (rpc.MessageRpc) data -> reply.task, 0, false);
        TaskSource redirect = new TaskSource();
        redirect.trySetResult(bundle("google.messenger", "x"));
        // A result bundle with google.messenger set makes then send again and return that resend's
        // task, so its result is "answer".
        assertEquals("answer", ((async.TaskResult) rpc.then(redirect.task)).getResult());
    }

    @Test
    public void pendingTaskCleanup() {
        com.google.crypto.tink.internal.a_2 pending = new com.google.crypto.tink.internal.a_2();
        TaskSource source = new TaskSource();
        pending.b.add(source);
        // When a tracked task completes, it is removed from the pending list.
        new DispatchAdapter(pending, source).onComplete(source.task);
        assertTrue(pending.b.isEmpty());
    }

    @Test
    public void scannerPermissionAnswerClearsTheRequest() {
        Rec result = new Rec();
        scan.BarcodeHandler handler = new scan.BarcodeHandler();
        handler.busy = true;
        handler.pending = result;
        // A denied-permission answer clears busy and the pending result, and answers that result
        // once with false.
        new DispatchAdapter(new VideoEventHandler(result), handler, 0, false).onPermissionResult("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
        assertFalse(handler.busy || handler.pending != null);
        assertEquals(List.of("ok:false"), result.got);
    }

    @Test
    public void trackOutputLookup() {
        TrackQueue[] queues = {new TrackQueue(), new TrackQueue(), new TrackQueue()};
        DispatchAdapter output = new DispatchAdapter(0, new int[] {1, 2, 2}, queues);
        // Track ids are looked up in the id array, where id 2 first appears at index 1, so
        // queues[1] comes back. An unknown id such as 9 gets a discarding sink.
        assertSame(queues[1], output.track(2));
        assertTrue(output.track(9) instanceof DiscardingTrackSink);
    }

    @Test
    public void messengerByDescriptor() throws Exception {
        Binder messenger = new Binder();
        messenger.attachInterface(null, "android.os.IMessenger");
        assertTrue(new DispatchAdapter(messenger).first instanceof Messenger);
        // A binder that declares the messenger descriptor is wrapped as a Messenger, while a
        // binder without one makes the constructor throw RemoteException.
        assertThrows(RemoteException.class, () -> new DispatchAdapter(new Binder()));
    }

    @Test
    public void keysetWriterSetup() {
        ((SharedPreferences.Editor) new DispatchAdapter(ctx, "keyset", "prefs").first).putString("k", "v").commit();
        // The editor writes to the preference file named by the third constructor argument.
        assertEquals("v", ctx.getSharedPreferences("prefs", 0).getString("k", null));
        // A null keyset name is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new DispatchAdapter(ctx, null, "prefs"));
    }

    @Test
    public void valuePrinters() {
        // Built with 8, 1 and 2, the adapter prints 1 as lower and 2 as upper.
        assertEquals("Bounds{lower=1 upper=2}", new DispatchAdapter(8, 1, 2).toString());
        DispatchAdapter row = new DispatchAdapter(new layout.Equation());
        layout.Variable variable = new layout.Variable();
        variable.name = "v";
        variable.strengths[0] = 1f;
        row.first = variable;
        // The row prints nine strengths, with only the first set to 1.0, followed by the
        // variable's name.
        assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] v", row.toString());
    }

    @Test
    public void pickerHolder() {
        // Building the adapter from the picker object also sets ImagingSupport's static
        // initialized flag.
        assertTrue(new DispatchAdapter(new io.flutter.plugins.imagepicker.i()).second instanceof app.core.PickerState);
        assertTrue(imaging.ImagingSupport.initialized);
    }
}
