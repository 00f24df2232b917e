/*
 * Tests TargetAdapter under Robolectric, so Android views, loopers and services run on the JVM.
 * The constructor chosen, by an int kind or by argument types, decides what the adapter wraps and
 * which methods mean something. Each test builds one adapter around a small object, drives it
 * directly or through a channel, and compares what came out with a plain list. The replies list
 * and recorder are per instance, and JUnit makes a new instance for each test, so every test
 * starts with no replies.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.camera.core.impl.*;

import app.dart.DartExecutor;
import app.flutter.common.*;

import camera.TargetOptions;
import com.google.common.collect.ImmutableList;
import com.google.android.gms.location.LocationResult;
import com.google.crypto.tink.internal.i0_2;
import io.flutter.view.*;
import java.io.IOException;
import java.time.Duration;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.*;

@RunWith(RobolectricTestRunner.class)
public class TargetAdapterTest {
    /**
     * The Robolectric application, used to build views and to look up string resources and system
     * services.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** Replies that arrive through a channel. */
    private final List<String> replies = new ArrayList<>();
    /**
     * Turns each channel reply into one string: "success:value", "error:code:first message line"
     * or "notImplemented". A whole exchange can then be checked with a single list equality, in
     * call order.
     */
    private final Result recorder = new Result() {
        public void success(Object value) {
            replies.add("success:" + value);
        }

        public void error(String code, String message, Object details) {
            // Only the first line of the message is kept, so a multi-line message such as a stack
            // trace still compares; a null message would throw here.
            replies.add("error:" + code + ":" + message.split("\n")[0]);
        }

        public void notImplemented() {
            replies.add("notImplemented");
        }
    };

    /**
     * Builds a map from alternating key, value arguments; keys must be Strings, a later duplicate
     * key overwrites an earlier one, and an odd count fails on pairs[i + 1].
     */
    private static Map<String, Object> map(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void imageAnalysisConfig() {
        TargetAdapter adapter = new TargetAdapter(3);
        b1_2 config = (b1_2) adapter.y();
        // Kind 3 yields a config that reports the image analysis capture type and the
        // ImageAnalysisUseCase target class.
        assertEquals(g2_2.IMAGE_ANALYSIS, config.d(e2_2.z));
        assertEquals(ImageAnalysisUseCase.class, config.d(TargetOptions.TARGET_CLASS));
        String name = (String) config.d(TargetOptions.TARGET_NAME);
        assertTrue(name.startsWith("app.dispatch.ImageAnalysisUseCase-"));
        // The target name carries a per-instance suffix, so two adapters of the same kind never
        // share a name.
        assertNotEquals(name, ((b1_2) new TargetAdapter(3).y()).d(TargetOptions.TARGET_NAME));
        // The object built by F() keeps the same config, so its name matches the adapter's.
        assertEquals(name, ((s0_2) adapter.F()).config.d(TargetOptions.TARGET_NAME));
        b1_2 preset = b1_2.n();
        preset.v(TargetOptions.TARGET_CLASS, String.class);
        // A preset naming a target class other than the use case is rejected when the adapter is
        // built, with a message naming the class.
        String message = assertThrows(IllegalArgumentException.class, () -> new TargetAdapter(preset)).getMessage();
        assertTrue(message, message.startsWith("Invalid target class configuration for "));
        // Reading an option that was never set also throws IllegalArgumentException, rather than
        // returning null.
        assertThrows(IllegalArgumentException.class, () -> preset.d(e2_2.z));
    }

    @Test
    public void resolutionInfoDelegates() {
        Size size = new Size(640, 480);
        Rect rect = new Rect(0, 0, 640, 480);
        // Built from size, crop rect and rotation, the adapter compares equal to a ResolutionInfo
        // with the same three values. It also shares that object's hashCode and toString, while a
        // different rotation (0 instead of 90) makes it unequal.
        TargetAdapter adapter = new TargetAdapter(size, rect, 90);
        ResolutionInfo info = new ResolutionInfo(size, rect, 90);
        assertTrue(adapter.equals(info));
        assertFalse(adapter.equals(new ResolutionInfo(size, rect, 0)));
        assertEquals(info.hashCode(), adapter.hashCode());
        assertEquals(info.toString(), adapter.toString());
    }

    @Test
    public void contentInfoCompat() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The wrapped ContentInfo's clip, source and flags come back unchanged, and toString wraps
        // the platform string in "ContentInfoCompat{...}".
        TargetAdapter adapter = new TargetAdapter(info);
        assertSame(clip, adapter.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, adapter.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, adapter.getFlags());
        assertSame(info, adapter.getContentInfo());
        assertEquals("ContentInfoCompat{" + info + "}", adapter.toString());
        // The cast picks the ContentInfo constructor; passing null fails at once with
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new TargetAdapter((ContentInfo) null));
    }

    @Test
    public void rtspHeaders() {
        // With a user agent and a CSeq, the builder starts with User-Agent then CSeq in insertion
        // order, and CSeq holds the number as the string "7".
        Map<?, ?> values = (Map<?, ?>) ((rtsp.HeaderBuilder) new TargetAdapter("UA", 7, null).target).values;
        assertEquals(List.of("User-Agent", "CSeq"), new ArrayList<>(values.keySet()));
        assertEquals(List.of("7"), ((ImmutableList.Builder<?>) values.get("CSeq")).build());

        // Kind 21 starts with no header map at all; parseHeaders creates it on first use.
        TargetAdapter parsed = new TargetAdapter(21);
        assertNull(((rtsp.HeaderBuilder) parsed.target).values);
        // "cseq: 3" is stored under "CSeq", and "Transport: a:b" is split only at its first colon.
        // "no colon" is skipped, and "CSeq:4 " is trimmed and appended, giving CSeq = [3, 4] ahead
        // of Transport.
        parsed.parseHeaders(List.of("cseq: 3", "Transport: a:b", "no colon", "CSeq:4 "));
        values = (Map<?, ?>) ((rtsp.HeaderBuilder) parsed.target).values;
        assertEquals(List.of("CSeq", "Transport"), new ArrayList<>(values.keySet()));
        assertEquals(List.of("3", "4"), ((ImmutableList.Builder<?>) values.get("CSeq")).build());
        assertEquals(List.of("a:b"), ((ImmutableList.Builder<?>) values.get("Transport")).build());
        // A null header value is rejected.
        assertThrows(NullPointerException.class, () -> parsed.addHeader("Session", null));
    }

    @Test
    public void tileOverlayOptions() {
        // Kind 20 wraps tile overlay settings; a sets zIndex, d sets transparency and g sets
        // fadeIn.
        TargetAdapter adapter = new TargetAdapter(20);
        maps.TileOverlaySettings settings = (maps.TileOverlaySettings) adapter.target;
        adapter.a(2f);
        adapter.d(1f);
        adapter.g(true);
        adapter.setVisible(true);
        assertEquals(2f, settings.zIndex, 0f);
        assertTrue(settings.fadeIn && settings.visible);
        // NaN fails the range check just as 1.01 does, and neither failing call overwrites the 1f
        // set before.
        String message = assertThrows(IllegalArgumentException.class, () -> adapter.d(Float.NaN)).getMessage();
        assertEquals("Transparency must be in the range [0..1]", message);
        assertThrows(IllegalArgumentException.class, () -> adapter.d(1.01f));
        assertEquals(1f, settings.transparency, 0f);
    }

    @Test
    public void localizationChannel() throws Exception {
        DartExecutor messenger = new DartExecutor();
        i0_2 holder = new i0_2();
        // The handler of kind 11 reads the plugin adapter from the holder on each call, so
        // replacing or clearing that field changes later replies.
        holder.Z = new TargetAdapter(0, new strings.LocalizationPlugin(context));
        MethodChannel channel = new MethodChannel(messenger, "flutter/localization", JsonMethodCodec.INSTANCE, null);
        channel.setMethodCallHandler(new TargetAdapter(11, holder));
        String method = "Localization.getStringResource";
        // With no locale the key resolves to the default "Not set". With "fr-CA" the same value
        // comes back, an unknown key replies success with null, and a missing key replies an error
        // whose first message line is "No value for key".
        channel.invokeMethod(method, new JSONObject().put("key", "not_set"), recorder);
        channel.invokeMethod(method, new JSONObject().put("key", "not_set").put("locale", "fr-CA"), recorder);
        channel.invokeMethod(method, new JSONObject().put("key", "no_such_string"), recorder);
        channel.invokeMethod(method, new JSONObject(), recorder);
        channel.invokeMethod("Localization.other", null, recorder);
        assertEquals(List.of("success:Not set", "success:Not set", "success:null",
                "error:error:No value for key", "notImplemented"), replies);
        // Once the holder field is cleared, calls get no reply at all, so the count stays at the 5
        // from before.
        holder.Z = null;
        channel.invokeMethod(method, new JSONObject().put("key", "not_set"), recorder);
        assertEquals(5, replies.size());
    }

    @Test
    public void platformViewsChannel() {
        List<Object> calls = new ArrayList<>();
        platform.ViewsHandler views = new platform.ViewsHandler() {
            public void createForPlatformViewLayer(ViewCreationRequest request) {
                calls.add(request.displayMode);
            }

            public long createForTextureLayer(ViewCreationRequest request) {
                calls.add(request.displayMode + "@" + request.logicalTop);
                // The returned 42 becomes the create reply, "success:42".
                return 42;
            }

            public void dispose(int viewId) {
                // A throwing dispose is reported back as an error whose message is the exception's
                // class name and text.
                throw new IllegalStateException("no view " + viewId);
            }

            public void resize(ViewResizeRequest request, callbacks.ResultCallback onComplete) {
                // Completing the resize with the new size makes the reply a width/height map.
                onComplete.run(new Size((int) request.newLogicalWidth, (int) request.newLogicalHeight));
            }

            public void offset(int viewId, double top, double left) { }

            public void onTouch(ViewTouch touch) { }

            public void setDirection(int viewId, int direction) { }

            public void clearFocus(int viewId) {
                calls.add("clearFocus" + viewId);
            }

            public void synchronizeToNativeViewHierarchy(boolean yes) { }
        };
        i0_2 holder = new i0_2();
        holder.Z = views;
        MethodChannel channel = new MethodChannel(new DartExecutor(), "flutter/platform_views", StandardMethodCodec.INSTANCE, null);
        channel.setMethodCallHandler(new TargetAdapter(0, holder));
        // Create with width and height and no hybrid flag goes to the texture layer in
        // TEXTURE_WITH_VIRTUAL_FALLBACK mode; with no top given, the logical top is 0.0.
        Map<String, Object> create = map("id", 1, "viewType", "v", "width", 10.0, "height", 20.0, "direction", 0);
        channel.invokeMethod("create", create, recorder);
        // hybrid=true routes to the platform view layer in HYBRID_ONLY mode, and the reply is
        // success with null.
        channel.invokeMethod("create", map("id", 2, "viewType", "v", "direction", 0, "hybrid", true), recorder);
        channel.invokeMethod("resize", map("id", 1, "width", 30.0, "height", 40.0), recorder);
        // clearFocus takes the bare view id as its argument, not a map.
        channel.invokeMethod("clearFocus", 1, recorder);
        channel.invokeMethod("dispose", map("id", 1), recorder);
        channel.invokeMethod("unknown", null, recorder);
        assertEquals(List.of("TEXTURE_WITH_VIRTUAL_FALLBACK@0.0", platform.DisplayMode.HYBRID_ONLY, "clearFocus1"), calls);
        assertEquals(List.of("success:42", "success:null", "success:{width=30.0, height=40.0}",
                "success:null", "error:error:java.lang.IllegalStateException: no view 1", "notImplemented"), replies);
    }

    @Test
    public void accessibilityChannel() {
        List<Integer> events = new ArrayList<>();
        l_2 bridge = new l_2(new View(context)) {
            @Override
            public void h(int nodeId, int type) {
                // Encodes each event as nodeId * 100 + type so order and content fit in one int
                // list: tap on node 3 gives 301, focus on node 5 gives 508.
                events.add(nodeId * 100 + type);
            }
        };
        AccessibilityMessageChannel channel = new AccessibilityMessageChannel();
        List<Object> sent = new ArrayList<>();
        i0_2 reply = new i0_2((BinaryMessenger.BinaryReply) sent::add);
        reply.Z = JsonMessageCodec.INSTANCE;
        TargetAdapter adapter = new TargetAdapter(0, channel);
        // With no handler on the channel, the message is still answered (one reply sent) but no
        // event reaches the bridge.
        adapter.handleAccessibilityMessage(map("type", "tap", "nodeId", 3), reply);
        assertEquals(1, sent.size());
        assertTrue(events.isEmpty());
        channel.handler = new b_2(bridge);
        adapter.handleAccessibilityMessage(map("type", "tap", "nodeId", 3), reply);
        adapter.handleAccessibilityMessage(map("type", "focus", "nodeId", 5), reply);
        // A tap without nodeId and an announce add no event, yet each of the four messages is
        // answered: 1 + 4 = 5 replies.
        adapter.handleAccessibilityMessage(map("type", "tap"), reply);
        adapter.handleAccessibilityMessage(map("type", "announce", "data", map("message", "hi")), reply);
        assertEquals(List.of(301, 508), events);
        assertEquals(5, sent.size());
        // A tooltip message without data throws NullPointerException instead of replying.
        assertThrows(NullPointerException.class, () -> adapter.handleAccessibilityMessage(map("type", "tooltip"), reply));
    }

    @Test
    public void systemAndScribeChannels() {
        DartExecutor messenger = new DartExecutor();
        // This constructor with 14 wraps a BasicMessageChannel on "flutter/system".
        BasicMessageChannel system = (BasicMessageChannel) new TargetAdapter(messenger, 14).target;
        assertEquals("flutter/system", system.second);
        TargetAdapter scribe = new TargetAdapter(messenger, 0);
        MethodChannel channel = new MethodChannel(messenger, "flutter/scribe", JsonMethodCodec.INSTANCE, null);
        // Before the delegate below is built, scribe calls get no reply at all.
        channel.invokeMethod("Scribe.other", null, recorder);
        assertTrue(replies.isEmpty());
        // Once the delegate is built around the scribe adapter, scribe calls are answered: the
        // start call succeeds with null and any other method is notImplemented.
        new ChannelDelegate(context.getSystemService(android.view.inputmethod.InputMethodManager.class),
                new View(context), scribe);
        channel.invokeMethod("Scribe.startStylusHandwriting", null, recorder);
        channel.invokeMethod("Scribe.other", null, recorder);
        assertEquals(List.of("success:null", "notImplemented"), replies);
    }

    @Test
    public void recyclerBounds() {
        FrameLayout list = new FrameLayout(context);
        // Left padding 16 and right padding 24 set the parent bounds checked below.
        list.setPadding(16, 0, 24, 0);
        View child = new View(context);
        list.addView(child);
        recycler.ItemLayoutParams params = new recycler.ItemLayoutParams(200, 50);
        params.leftMargin = 12;
        params.rightMargin = 12;
        params.decorInsets.set(8, 0, 8, 0);
        child.setLayoutParams(params);
        // The child spans 100..300, with 8 px decoration insets and 12 px margins on each side.
        child.layout(100, 0, 300, 50);
        recycler.ItemLayoutManager manager = new recycler.ItemLayoutManager();
        manager.listView = list;
        manager.width = 1080;
        TargetAdapter adapter = new TargetAdapter(0, manager);
        assertSame(child, adapter.getChildAt(0));
        // Start is the left padding, 16; end is width minus right padding, 1080 - 24 = 1056.
        assertEquals(16, adapter.getParentStart());
        assertEquals(1056, adapter.getParentEnd());
        // Left is 100 - 8 inset - 12 margin = 80; right is 300 + 8 + 12 = 320.
        assertEquals(80, adapter.getDecoratedLeft(child));
        assertEquals(320, adapter.getDecoratedRight(child));
    }

    @Test
    public void menuHoverPostsAfter200ms() {
        menu.CascadingPopup popup = new menu.CascadingPopup();
        menu.MenuModel first = new menu.MenuModel();
        popup.showingMenus.add(new menu.MenuInfo(first));
        TargetAdapter adapter = new TargetAdapter(0, popup);
        // An unrelated message 50 ms out shows that scheduling clears everything pending on the
        // hover handler, not just that menu's message.
        popup.hoverHandler.postAtTime(() -> { }, "other", SystemClock.uptimeMillis() + 50);
        long now = SystemClock.uptimeMillis();
        adapter.scheduleNext(first, null);
        assertFalse(popup.hoverHandler.hasMessages(0, "other"));
        assertTrue(popup.hoverHandler.hasMessages(0, first));
        // The new message is tokened by the menu and due exactly 200 ms after scheduling.
        assertEquals(Duration.ofMillis(now + 200), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        adapter.cancelPending(first, null);
        assertFalse(popup.hoverHandler.hasMessages(0, first));
        // A menu not among the showing menus posts nothing, so the looper stays idle.
        adapter.scheduleNext(new menu.MenuModel(), null);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // Resting on an item closes the menus shown after its menu and shows its own submenu.
        menu.MenuModel sub = new menu.MenuModel();
        popup.showingMenus.add(new menu.MenuInfo(new menu.MenuModel()));
        // After 200 ms, the menus shown after first are closed and sub is shown, leaving first and
        // sub.
        adapter.scheduleNext(first, hovered(sub));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, popup.showingMenus.size());
        assertSame(sub, popup.showingMenus.get(1).menu);
        // An item without a submenu only closes the later menus, leaving first alone.
        adapter.scheduleNext(first, hovered(null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, popup.showingMenus.size());
    }

    /**
     * A proxy entry that is enabled, has a submenu exactly when sub is non-null, and answers every
     * other call with sub.
     */
    static menu.MenuEntry hovered(menu.MenuModel sub) {
        return (menu.MenuEntry) java.lang.reflect.Proxy.newProxyInstance(menu.MenuEntry.class.getClassLoader(),
                new Class<?>[] {menu.MenuEntry.class}, (proxy, method, args) -> switch (method.getName()) {
                    case "isEnabled" -> true;
                    case "hasSubMenu" -> sub != null;
                    default -> sub;
                });
    }

    @Test
    public void deliverResults() {
        LocationResult update = new LocationResult();
        List<Object> delivered = new ArrayList<>();
        // The adapter over a LocationResult hands that same object to the callback.
        new TargetAdapter(0, update).notifyListener((location.LocationUpdateCallback) delivered::add);
        assertEquals(List.of(update), delivered);
        // The adapter over a Result forwards the list as a success reply.
        new TargetAdapter(0, recorder).handle(List.of("granted"));
        assertEquals(List.of("success:[granted]"), replies);
    }

    @Test
    public void modelInfoLogEvent() {
        app.core.ModelInfo info = new app.core.ModelInfo();
        TargetAdapter adapter = new TargetAdapter(0, info);
        // The static flag picks the client type; it is set back to false below.
        runtime.ClientMode.thick = true;
        results.TaggedValue event = adapter.buildLogEvent();
        widget.LogEventBuilder builder = (widget.LogEventBuilder) event.value;
        assertEquals(app.core.ClientType.TYPE_THICK, builder.clientType);
        assertSame(info, builder.payload.details.value);
        // The payload carries the model info itself under details kind 20.
        assertEquals(20, builder.payload.details.kind);
        runtime.ClientMode.thick = false;
        assertEquals(app.core.ClientType.TYPE_THIN, ((widget.LogEventBuilder) adapter.buildLogEvent().value).clientType);
    }

    @Test
    public void loaderErrorCheck() throws Exception {
        results.LoadingTask task = new results.LoadingTask();
        TargetAdapter adapter = new TargetAdapter(0, task);
        IOException loaderError = new IOException("loader");
        task.error = new IOException("stored");
        task.loader = () -> {
            throw loaderError;
        };
        // maybeThrowError rethrows the loader's exception first, even while a stored error exists.
        assertSame(loaderError, assertThrows(IOException.class, adapter::maybeThrowError));
        task.loader = () -> { };
        // If the loader does not throw, the stored error is thrown; with neither, the call returns
        // normally.
        assertSame(task.error, assertThrows(IOException.class, adapter::maybeThrowError));
        task.error = null;
        adapter.maybeThrowError();
    }

    @Test
    public void drmProviderAndRelease() {
        media.MediaEntry entry = new media.MediaEntry();
        entry.configuration = new Object();
        // Kind 27 returns the NONE session manager when the entry has a configuration; a null
        // configuration throws NullPointerException.
        assertSame(session.SessionManager.NONE, new TargetAdapter(27).getSessionManager(entry));
        entry.configuration = null;
        assertThrows(NullPointerException.class, () -> new TargetAdapter(27).getSessionManager(entry));
        int[] released = {0};
        engine.Controller controller = new engine.Controller();
        controller.delegate = new engine.Controller() {
            @Override
            public void release() {
                released[0]++;
            }
        };
        // release on the adapter reaches the controller's delegate exactly once.
        new TargetAdapter(0, controller).release();
        assertEquals(1, released[0]);
    }

    @Test
    public void emptyNodeProvider() {
        // Kind 26 gives a provider that performs no action and returns null for both node info and
        // focus.
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new TargetAdapter(26).target;
        assertTrue(provider instanceof accessibility.NodeProviderApi26);
        assertFalse(provider.performAction(1, 16, null));
        assertNull(provider.createAccessibilityNodeInfo(1));
        assertNull(provider.findFocus(1));
    }

    @Test
    public void holders() {
        EditText text = new EditText(context);
        TargetAdapter emoji = new TargetAdapter(text);
        // Wrapping an EditText sets kind 5.
        assertEquals(5, emoji.kind);
        assertSame(text, ((i0_2) emoji.target).Y);
        Uri uri = Uri.parse("content://com.waddini/image");
        // A URI with a description builds an InputContentApi25 target that returns the same URI.
        TargetAdapter holder = new TargetAdapter(uri, new ClipDescription("image", new String[] {"image/png"}), null);
        assertEquals(uri, ((input.InputContentApi25) holder.target).info.getContentUri());
    }

    @Test
    public void newBuilderThrows() {
        // newBuilder fails with NullPointerException on a default SessionConfig.
        assertThrows(NullPointerException.class, () -> TargetAdapter.newBuilder(new app.core.SessionConfig()));
    }
}
