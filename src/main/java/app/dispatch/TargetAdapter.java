/*
 * Bundles many unrelated callback roles into one object. The kind field, set by whichever
 * constructor ran, decides what target holds and which interface methods can be used. Each
 * interface method casts target to the type it expects, so a method called on an adapter of
 * another kind fails with ClassCastException. Some constructors build target from their arguments:
 * request headers, content info, resolution info, a text field wrapper, or an image-analysis
 * config. The messenger constructor instead wires message channels, and their handlers call back
 * into onMethodCall. equals, hashCode and toString delegate to target only for the kinds named in
 * their switches; every other kind keeps Object's behaviour.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.camera.core.impl.e2_2;

import com.google.android.gms.location.LocationResult;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import io.flutter.plugins.googlemaps.g2_2;

import app.core.SessionConfig;
import app.core.EventFactory;
import app.core.ClientType;
import app.core.ModelInfo;
import app.core.EventPayload;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import widget.LogEventBuilder;

import me.carda.awesome_notifications.core.completion_handlers.PermissionCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter whose behaviour is selected by {@code kind}; {@code target} holds the object it works on.
 */
public class TargetAdapter
        implements androidx.camera.core.impl.d2_2, rtsp.ErrorReporter, PermissionCompletionHandler, channel.ChannelMessageHandler, app.flutter.common.MethodCallHandler, listeners.ListenerNotifier, recycler.BoundsCallback, io.flutter.plugin.editing.a_2, g2_2, EventFactory, widget.HoverListener, content.ContentInfoSource {
    /**
     * Selects the role. The switches in equals, hashCode, toString, onMethodCall and the int
     * constructor read it, and every other method assumes target already holds the matching type.
     */
    public int kind;
    /**
     * Holds the object the current role works on. It is null for kind 27 and for every kind except
     * 14 built through the messenger constructor.
     */
    public Object target;

    /**
     * Stores config as target under kind 0 before applyTargetDefaults runs. That method validates
     * its parameter but writes through target, so here both refer to the same object.
     */
    public TargetAdapter(androidx.camera.core.impl.b1_2 config) {
        this(0, config);
        applyTargetDefaults(config);
    }

    // Checks the configured target class and fills in the image-analysis defaults.
    private void applyTargetDefaults(androidx.camera.core.impl.b1_2 config) {
        Object configuredValue = null;
        Class<?> oldConfigValue = null;
        try {
            // A missing option is signalled by IllegalArgumentException, which is swallowed so the
            // value stays null and counts as unset.
            configuredValue = config.d(camera.TargetOptions.TARGET_CLASS);
        } catch (IllegalArgumentException e) {
            // Ignore
        }
        oldConfigValue = (Class<?>) configuredValue;
        // An unset target class passes. Any class other than ImageAnalysisUseCase is rejected
        // before anything is written, so a failed check leaves the config as it was.
        if (oldConfigValue != null && !oldConfigValue.equals(ImageAnalysisUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for "
                    + this
                    + ": "
                    + oldConfigValue);
        }

        ((androidx.camera.core.impl.b1_2) target).v(e2_2.z, androidx.camera.core.impl.g2_2.IMAGE_ANALYSIS);
        androidx.camera.core.impl.b1_2 mutableConfig = ((androidx.camera.core.impl.b1_2) target);
        mutableConfig.v(camera.TargetOptions.TARGET_CLASS, ImageAnalysisUseCase.class);

        Object targetName = null;
        try {
            targetName = mutableConfig.d(camera.TargetOptions.TARGET_NAME);
        } catch (IllegalArgumentException e) {
            // Ignore.
        }

        // A name already present is kept. Only an absent one gets a generated value: the canonical
        // class name, a hyphen and a random UUID. Two configs built without names therefore end up
        // with different names.
        if (targetName == null) {
            String generatedName =
                    ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            mutableConfig.v(camera.TargetOptions.TARGET_NAME, generatedName);
        }
    }

    /**
     * Stores the pair as given with no checking, so the caller must pair each kind with a target
     * of the type that kind's methods cast to.
     */
    public TargetAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static session.DefaultSessionManager newBuilder(SessionConfig config) {
        new support.TypedCallback(17);
        config.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Builds the default target for kinds that need no other input. Kind 27 leaves target null.
     * Any kind not listed, including 0, is rewritten to 0 and receives a fresh config with
     * image-analysis defaults, so kind never keeps an unknown value.
     */
    public TargetAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                target = new androidx.lifecycle.MutableLiveData();
                new HashMap<>();
                return;
            case 6:
                target = new Object();
                return;
            case 8:
                target = new SparseArray<>();
                return;
            case 20:
                target = new maps.TileOverlaySettings();
                return;
            case 21:
                target = new rtsp.HeaderBuilder();
                return;
            case 26:
                // VERSION_CODES.O is API 26. The provider is given this adapter so it can call
                // back into it, and older devices get the base provider instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    target = new accessibility.NodeProviderApi26(this);
                } else {
                    target = new accessibility.NodeProviderBase(this);
                }
                return;
            case 27:
                return;
            default:
                // Any other kind becomes an image-analysis config holder.
                this.kind = 0;
                target = androidx.camera.core.impl.b1_2.n();
                applyTargetDefaults((androidx.camera.core.impl.b1_2) target);
                return;
        }
    }

    /**
     * Valid only when target is an engine.Controller; the release is forwarded to that
     * controller's delegate.
     */
    public void release() {
        ((engine.Controller) target).delegate.release();
    }

    /**
     * Reports every accessibility action as unhandled, whatever the view id or arguments.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Builds a kind-21 header set. User-Agent and CSeq are always added, and Session only when
     * sessionId is non-null; for example, cSeq 3 is stored as the text "3". Every value goes
     * through addHeader, so it is trimmed and its name is normalised the same way as parsed
     * headers.
     */
    public TargetAdapter(String userAgent, int cSeq, String sessionId) {
        this(21);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    @Override
    public e2_2 F() {
        // Requires the config-holding kind 0, because target is cast to that config type before it
        // is passed on and wrapped.
        return new androidx.camera.core.impl.s0_2(
                androidx.camera.core.impl.e1.i(((androidx.camera.core.impl.b1_2) target)));
    }

    public TargetAdapter(app.flutter.common.BinaryMessenger binaryMessenger, int kind) {
        // Only kind 14 stores a channel in target. Every other kind leaves target null and
        // registers a method-call handler on the scribe channel instead.
        this.kind = kind;
        switch (this.kind) {
            case 14:
                // Kind 14 stores the JSON message channel as target. This constructor registers no
                // handler on that channel.
                target = new BasicMessageChannel(binaryMessenger, "flutter/system", app.flutter.common.JsonMessageCodec.INSTANCE, null);
                break;
            default:
                // The MethodChannel created here is not kept in any field of this object. Only the
                // handler registered on it holds a reference back to this adapter.
                app.channel.ChannelHandler handler =
                new app.channel.ChannelHandler(11, this);
                new app.flutter.common.MethodChannel(binaryMessenger, "flutter/scribe", app.flutter.common.JsonMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
                break;
        }
    }

    public accessibility.NodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * Kind 1: equals, hashCode and toString all delegate to the ResolutionInfo built here from the
     * three values.
     */
    public TargetAdapter(Size resolution, Rect viewPort, int rotationDegrees) {
        this.kind = 1;
        this.target = new ResolutionInfo(resolution, viewPort, rotationDegrees);
    }

    public accessibility.NodeInfo findFocus(int focus) {
        return null;
    }

    /**
     * Value comparison applies only to kind 1, where the comparison is made by target against o.
     * Every other kind compares identity through Object.
     */
    @Override
    public boolean equals(Object o) {
        switch (kind) {
            case 1:
                return target.equals(o);
            default:
                return super.equals(o);
        }
    }

    /**
     * Kind 5 keeps the text field only inside the wrapper created here; no other field refers to
     * it.
     */
    public TargetAdapter(EditText editText) {
        this.kind = 5;
        target = new com.google.crypto.tink.internal.i0_2(editText);
    }

    /**
     * Kept in step with equals: kind 1 hashes target, and other kinds use the identity hash, so
     * equal objects give equal hashes within each kind.
     */
    @Override
    public int hashCode() {
        switch (kind) {
            case 1:
                return target.hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Kind 25 wraps the platform ContentInfo text, so a target printing as X gives
     * ContentInfoCompat{X}. Kind 1 prints the ResolutionInfo, and every other kind prints the
     * default Object form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return target.toString();
            case 25:
                return "ContentInfoCompat" + "{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * VERSION_CODES.N_MR1 is API 25. On that level and later the API 25 input content is used, and
     * older devices get a fallback object built from the same three values.
     */
    public TargetAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 28;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = new input.InputContentApi25(contentUri, description, linkUri);
        } else {
            target = new io.flutter.plugins.imagepicker.i(contentUri, description, linkUri, 17);
        }

    }

    /**
     * Calling getClass on entry.configuration fails fast with NullPointerException when the entry
     * or its configuration is null. Otherwise the result is NONE for every entry.
     */
    public session.SessionManager getSessionManager(media.MediaEntry entry) {
        entry.configuration.getClass();
        entry.configuration.getClass();
        return session.SessionManager.NONE;
    }

    /**
     * getClass throws NullPointerException for a null contentInfo, so an adapter of kind 25 is
     * never built with a null target.
     */
    public TargetAdapter(ContentInfo contentInfo) {
        this.kind = 25;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Returns the config target itself rather than a copy, so changes made through the returned
     * value are seen by this adapter and by F.
     */
    @Override
    public androidx.camera.core.impl.a1_2 y() {
        return ((androidx.camera.core.impl.b1_2) target);
    }

    /**
     * These four accessors require kind 25. Each casts target to the platform ContentInfo and
     * reads from it directly, without caching anything.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    /**
     * The tile overlay setters need kind 20 and write straight into the shared TileOverlaySettings
     * object. zIndex is stored without any range check.
     */
    @Override
    public void a(float zIndex) {
        maps.TileOverlaySettings options = (maps.TileOverlaySettings) this.target;
        options.zIndex = zIndex;
    }

    /**
     * Chooses the thick or thin client type from the runtime mode each time it is called, so one
     * adapter can report different types across calls. The ModelInfo target is put into a Holder
     * built with 20, then into an EventPayload. The builder is returned inside a TaggedValue
     * tagged 0.
     */
    @Override
    public results.TaggedValue buildLogEvent() {
        LogEventBuilder eventBuilder = new LogEventBuilder(0);
        ClientType clientType = runtime.ClientMode.isThick() ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
        ModelInfo modelInfo = (ModelInfo) target;
        eventBuilder.clientType = clientType;

        wrappers.Holder details = new wrappers.Holder(20);
        details.value = modelInfo;
        eventBuilder.payload = new EventPayload(details);

        return new results.TaggedValue(eventBuilder, 0);
    }

    /**
     * The loader gets the first chance to throw its own error. The stored IOException is thrown
     * only if that call returns normally. A null error means the method returns quietly.
     */
    @Override
    public void maybeThrowError() {
        try {
            results.LoadingTask loadingTask = (results.LoadingTask) this.target;
            loadingTask.loader.maybeThrowError();
            IOException pendingError = loadingTask.error;
            if (pendingError != null) {
                throw pendingError;
            }
        } catch (Throwable th) {
            // The caller sees the original exception type, including IOException, even though
            // maybeThrowError declares none.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void d(float transparency) {
        maps.TileOverlaySettings options = (maps.TileOverlaySettings) this.target;
        boolean inRange = false;
        // Both ends are inclusive, so 0 and 1 are accepted and 1.5 is not. NaN fails both
        // comparisons and leaves inRange false.
        if (transparency >= 0.0f && transparency <= 1.0f) {
            inRange = true;
        }
        util.Checks.check("Transparency must be in the range [0..1]", inRange);
        options.transparency = transparency;
    }

    @Override
    public void g(boolean fadeIn) {
        maps.TileOverlaySettings options = (maps.TileOverlaySettings) this.target;
        options.fadeIn = fadeIn;
    }

    /**
     * Like zIndex and fadeIn, visibility is stored without validation and takes effect wherever
     * the settings object is read.
     */
    @Override
    public void setVisible(boolean visible) {
        maps.TileOverlaySettings options = (maps.TileOverlaySettings) this.target;
        options.visible = visible;
    }

    /**
     * Every normal return replies null to the callback. That covers a missing handler, unknown
     * message types, and messages whose nodeId or message field is absent, so the sender always
     * gets an answer.
     */
    @Override
    public void handleAccessibilityMessage(Object message, com.google.crypto.tink.internal.i0_2 callback) {
        AccessibilityMessageChannel accessibilityChannel = (AccessibilityMessageChannel) target;
        if (accessibilityChannel.handler == null) {
            callback.i(null);
            return;
        }
        HashMap messageMap = (HashMap) message;
        String type = (String) messageMap.get("type");
        // tooltip and announce read their text from this nested data map, while tap, longPress and
        // focus read nodeId from the top-level map.
        HashMap data = (HashMap) messageMap.get("data");
        switch (type) {
            case "tap":
                Integer nodeId = (Integer) messageMap.get("nodeId");
                // A missing nodeId is ignored silently. The event type passed with it differs
                // for tap, long press and focus.
                if (nodeId != null) {
                    accessibilityChannel.handler.a.h(nodeId.intValue(), AccessibilityEvent.TYPE_VIEW_CLICKED);
                    break;
                }
                break;
            case "longPress":
                Integer nodeId2 = (Integer) messageMap.get("nodeId");
                if (nodeId2 != null) {
                    accessibilityChannel.handler.a.h(nodeId2.intValue(), AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                    break;
                }
                break;
            case "focus":
                Integer nodeId3 = (Integer) messageMap.get("nodeId");
                if (nodeId3 != null) {
                    accessibilityChannel.handler.a.h(nodeId3.intValue(), AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    break;
                }
                break;
            case "tooltip":
                String tooltip = (String) data.get("message");
                if (tooltip != null) {
                    io.flutter.view.l_2 bridge = accessibilityChannel.handler.a;
                    // Tooltips are sent as a window-state-changed event only below Android P (API
                    // 28). On P and later, this branch sends nothing for the tooltip.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        AccessibilityEvent event = bridge.e(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        event.getText().add(tooltip);
                        bridge.i(event);
                        break;
                    }
                }
                break;
            case "announce":
                String announcement = (String) data.get("message");
                if (announcement != null) {
                    io.flutter.view.b_2 bridgeHandler = accessibilityChannel.handler;
                    // On API 36 and later, a deprecation warning is logged first. The announcement
                    // is still made on every API level.
                    if (Build.VERSION.SDK_INT >= 36) {
                        Log.w(
                                "AccessibilityBridge",
                                "Using AnnounceSemanticsEvent for accessibility is deprecated on Android."
                                        + " Migrate to using semantic properties for a more robust and accessible"
                                        + " user experience.\n"
                                        + "Flutter: If you are unsure why you are seeing this bug, it might be"
                                        + " because you are using a widget that calls this method. See"
                                        + " https://github.com/flutter/flutter/issues/165510 for more details.\n"
                                        + "Android documentation:"
                                        + " https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }
                    // The announcement goes through the view held by the bridge, not through an
                    // accessibility event built here.
                    bridgeHandler.a.a.announceForAccessibility(announcement);
                    break;
                }
                break;
        }
        callback.i(null);
    }

    /**
     * Forwards the list unchanged as a success reply; target must be a Result.
     */
    @Override
    public void handle(List list) {
        ((app.flutter.common.Result) target).success(list);
    }

    /**
     * Kind 11 answers localization lookups, and every other kind answers platform view calls. Both
     * read their delegate from the holder's Z field on each call.
     */
    @Override
    public void onMethodCall(app.flutter.common.MethodCall call, app.flutter.common.Result result) {
        switch (kind) {
            case 11:
                {
                    com.google.crypto.tink.internal.i0_2 holder = (com.google.crypto.tink.internal.i0_2) target;
                    TargetAdapter localizationHandler = (TargetAdapter) holder.Z;
                    // With no delegate attached, the method returns without sending any reply, so
                    // the call is never answered.
                    if (localizationHandler == null) return;

                    switch (call.method) {
                        case "Localization.getStringResource":
                            // A missing key makes getString throw JSONException, which becomes an
                            // error reply carrying its message. locale is optional; when it is
                            // absent, the context's current configuration is used. The reply is
                            // null when no string with that key exists.
                            JSONObject args = (JSONObject) call.arguments;
                            try {
                                String key = args.getString("key");
                                String locale = args.has("locale") ? args.getString("locale") : null;
                                String response = localizationHandler.getLocalizedString(key, locale);
                                result.success(response);
                            } catch (JSONException e) {
                                String details = e.getMessage();
                                result.error("error", details, null);
                            }
                            break;
                        default:
                            result.notImplemented();
                            break;
                    }
                    return;
                }
            default:
                {
                    com.google.crypto.tink.internal.i0_2 holder = (com.google.crypto.tink.internal.i0_2) target;
                    platform.ViewsHandler factory = (platform.ViewsHandler) holder.Z;
                    if (factory == null) return;

                    Object arguments = call.arguments;
                    switch (call.method) {
                        case "create":
                            {
                                Map createArgs = (Map) arguments;
                                // hybrid is false when the key is absent. params is null unless a
                                // byte array was sent, and it is wrapped without copying.
                                boolean hybrid = createArgs.containsKey("hybrid") && (Boolean) createArgs.get("hybrid");
                                ByteBuffer params = null;
                                if (createArgs.containsKey("params")) {
                                    params = ByteBuffer.wrap((byte[]) createArgs.get("params"));
                                }
                                try {
                                    // Hybrid-only creation has no geometry and passes zeros for
                                    // top, left, width and height.
                                    if (hybrid) {
                                        int id = (Integer) createArgs.get("id");
                                        String viewTypeHint = (String) createArgs.get("viewType");
                                        int direction = (Integer) createArgs.get("direction");
                                        platform.ViewCreationRequest request =
                                            new platform.ViewCreationRequest(
                                            id,
                                            viewTypeHint,
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            direction,
                                            platform.DisplayMode.HYBRID_ONLY,
                                            params);
                                        factory.createForPlatformViewLayer(request);
                                        result.success(null);
                                    } else {
                                        boolean hybridFallback =
                                            createArgs.containsKey("hybridFallback") && (Boolean) createArgs.get("hybridFallback");
                                        int id = (Integer) createArgs.get("id");
                                        String viewTypeHint = (String) createArgs.get("viewType");
                                        // top and left default to 0.0 when absent. width, height,
                                        // id and direction have no default and must be sent.
                                        double top =
                                            createArgs.containsKey("top") ? (Double) createArgs.get("top") : 0.0;
                                        double left =
                                            createArgs.containsKey("left") ? (Double) createArgs.get("left") : 0.0;
                                        double width = (Double) createArgs.get("width");
                                        double height = (Double) createArgs.get("height");
                                        int direction = (Integer) createArgs.get("direction");
                                        platform.ViewCreationRequest request =
                                            new platform.ViewCreationRequest(
                                            id,
                                            viewTypeHint,
                                            top,
                                            left,
                                            width,
                                            height,
                                            direction,
                                            hybridFallback
                                                ? platform.DisplayMode.TEXTURE_WITH_HYBRID_FALLBACK
                                                : platform.DisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK,
                                            params);
                                        long textureId = factory.createForTextureLayer(request);
                                        // -2 means the factory fell back to hybrid mode. That is
                                        // answered with null only when hybridFallback was
                                        // requested. Otherwise it raises an AssertionError, which
                                        // the IllegalStateException handler below does not catch.
                                        // Any other value is returned as the texture id.
                                        if (textureId == -2) {
                                            if (!hybridFallback) {
                                                throw new AssertionError(
                                                    "Platform view attempted to fall back to hybrid mode when not"
                                                            + " requested.");
                                            }
                                            result.success(null);
                                        } else {
                                            result.success(textureId);
                                        }
                                    }
                                } catch (IllegalStateException e) {
                                    // An IllegalStateException from the factory becomes an error
                                    // reply whose message is the full stack trace. Each method
                                    // below repeats this pattern.
                                    String exception = Log.getStackTraceString(e);
                                    result.error("error", exception, null);
                                }
                                break;
                            }

                        case "resize":
                            {
                                Map resizeArgs = (Map) arguments;
                                platform.ViewResizeRequest resizeRequest =
                                    new platform.ViewResizeRequest(
                                        (Integer) resizeArgs.get("id"),
                                        (Double) resizeArgs.get("width"),
                                        (Double) resizeArgs.get("height"));
                                try {
                                    // On success the reply is left to the ResultCallback that
                                    // wraps result; this case replies directly only on the error
                                    // path.
                                    factory.resize(resizeRequest, new callbacks.ResultCallback(result, 4));
                                } catch (IllegalStateException e) {
                                    String exception = Log.getStackTraceString(e);
                                    result.error("error", exception, null);
                                }
                                break;
                            }

                        case "offset":
                            {
                                Map offsetArgs = (Map) arguments;
                                try {
                                    factory.offset(
                                            (Integer) offsetArgs.get("id"),
                                            (Double) offsetArgs.get("top"),
                                            (Double) offsetArgs.get("left"));
                                    result.success(null);
                                } catch (IllegalStateException e) {
                                    String exception = Log.getStackTraceString(e);
                                    result.error("error", exception, null);
                                }
                                break;
                            }

                        case "touch":
                            {
                                // touch arguments are positional and take 16 entries. Entries 1
                                // and 2 may be any Number, 9 and 10 are doubles narrowed to float,
                                // 15 is widened to long, and 5 and 6 are passed through untyped.
                                List<?> args = (List) arguments;
                                platform.ViewTouch touchRequest =
                                    new platform.ViewTouch(
                                        (Integer) args.get(0),
                                        (Number) args.get(1),
                                        (Number) args.get(2),
                                        (Integer) args.get(3),
                                        (Integer) args.get(4),
                                        args.get(5),
                                        args.get(6),
                                        (Integer) args.get(7),
                                        (Integer) args.get(8),
                                        ((Double) args.get(9)).floatValue(),
                                        ((Double) args.get(10)).floatValue(),
                                        (Integer) args.get(11),
                                        (Integer) args.get(12),
                                        (Integer) args.get(13),
                                        (Integer) args.get(14),
                                        ((Number) args.get(15)).longValue());
                                try {
                                    factory.onTouch(touchRequest);
                                    result.success(null);
                                } catch (IllegalStateException e) {
                                    String exception = Log.getStackTraceString(e);
                                    result.error("error", exception, null);
                                }
                                break;
                            }

                        case "setDirection":
                            {
                                Map directionArgs = (Map) arguments;
                                int id = (Integer) directionArgs.get("id");
                                int direction = (Integer) directionArgs.get("direction");
                                try {
                                    factory.setDirection(id, direction);
                                    result.success(null);
                                } catch (IllegalStateException e) {
                                    String exception = Log.getStackTraceString(e);
                                    result.error("error", exception, null);
                                }
                                break;
                            }

                        case "clearFocus":
                            {
                                // Unlike the other cases, clearFocus receives the bare view id as
                                // its argument rather than a map.
                                int viewId = (Integer) arguments;
                                try {
                                    factory.clearFocus(viewId);
                                    result.success(null);
                                } catch (IllegalStateException e) {
                                    String exception = Log.getStackTraceString(e);
                                    result.error("error", exception, null);
                                }
                                break;
                            }

                        case "dispose":
                            {
                                int id = (Integer) ((Map) arguments).get("id");
                                try {
                                    factory.dispose(id);
                                    result.success(null);
                                } catch (IllegalStateException e) {
                                    String exception = Log.getStackTraceString(e);
                                    result.error("error", exception, null);
                                }
                                break;
                            }

                        case "synchronizeToNativeViewHierarchy":
                            {
                                boolean synchronize = (Boolean) arguments;
                                try {
                                    factory.synchronizeToNativeViewHierarchy(synchronize);
                                    result.success(null);
                                } catch (IllegalStateException e) {
                                    String exception = Log.getStackTraceString(e);
                                    result.error("error", exception, null);
                                }
                                break;
                            }

                        default:
                            result.notImplemented();
                            break;
                    }
                    return;
                }
        }
    }

    /**
     * Each line is split at its first colon, and one optional whitespace character after the colon
     * is dropped. For example, "CSeq: 3" gives name CSeq and value 3. A line with no colon yields
     * one part and is skipped. Because the limit is 2, a value containing more colons stays whole.
     */
    public void parseHeaders(List headers) {
        for (int i = 0; i < headers.size(); i++) {
            String header = (String) headers.get(i);
            // The limit of 2 keeps everything after the first separator in the value, so a Session
            // value such as "abc;timeout=60" is kept intact.
            String[] keyValue = header.split(":\\s?", 2);
            if (keyValue.length == 2) {
                addHeader(keyValue[0], keyValue[1]);
            }
        }
    }

    /**
     * Appends to a list per name, so a repeated name keeps every value in arrival order. The
     * LinkedHashMap keeps names in the order they were first added. Names are trimmed and
     * normalised before lookup, so names that normalise alike share one list.
     */
    public void addHeader(String name, String value) {
        rtsp.HeaderBuilder builder = (rtsp.HeaderBuilder) target;
        String headerName = protocol.HeaderNames.normalize(name.trim());
        String headerValue = value.trim();
        collect.EntryChecks.checkEntryNotNull(headerName, headerValue);
        Map values = (Map) builder.values;
        // The map is created on first use, so a builder that never received a header has no map.
        if (values == null) {
            values = Maps.newLinkedHashMap();
            builder.values = values;
        }
        ImmutableCollection.Builder headerValues = (ImmutableCollection.Builder) values.get(headerName);
        if (headerValues == null) {
            collect.EntryChecks.checkNonnegative(4, "expectedSize");
            headerValues = ImmutableList.builderWithExpectedSize(4);
            Map currentValues = (Map) builder.values;
            if (currentValues == null) {
                currentValues = Maps.newLinkedHashMap();
                builder.values = currentValues;
            }
            currentValues.put(headerName, headerValues);
        }
        // The value is appended even when it duplicates an existing one; nothing is deduplicated.
        headerValues.add(headerValue);
    }

    /**
     * Outer right edge is the right position plus the decoration inset plus the right margin. For
     * example, right 100, inset 4 and margin 8 give 112.
     */
    @Override
    public int getDecoratedRight(View child) {
        recycler.ItemLayoutParams layoutParams = (recycler.ItemLayoutParams) child.getLayoutParams();

        return child.getRight()
                + ((recycler.ItemLayoutParams) child.getLayoutParams()).decorInsets.right
                + layoutParams.rightMargin;
    }

    @Override
    public View getChildAt(int index) {
        return ((recycler.ItemLayoutManager) target).getChildAt(index);
    }

    /**
     * End of the usable area is width minus right padding. For example, width 1080 with padding 16
     * gives 1064.
     */
    @Override
    public int getParentEnd() {
        return ((recycler.ItemLayoutManager) target).width - ((recycler.ItemLayoutManager) target).getPaddingRight();
    }

    /**
     * Mirror of getDecoratedRight: left 100, inset 4 and margin 8 give 88.
     */
    @Override
    public int getDecoratedLeft(View child) {
        recycler.ItemLayoutParams layoutParams = (recycler.ItemLayoutParams) child.getLayoutParams();

        return child.getLeft()
                - ((recycler.ItemLayoutParams) child.getLayoutParams()).decorInsets.left
                - layoutParams.leftMargin;
    }

    /**
     * Start is just the left padding, so start and end together bound the padded content area.
     */
    @Override
    public int getParentStart() {
        return ((recycler.ItemLayoutManager) target).getPaddingLeft();
    }

    @Override
    public void scheduleNext(menu.MenuModel menuModel, menu.MenuEntry item) {
        menu.CascadingPopup popup = (menu.CascadingPopup) target;
        Handler hoverHandler = popup.hoverHandler;
        // Passing null clears every pending callback on this handler, not only those posted for
        // menuModel.
        hoverHandler.removeCallbacksAndMessages(null); // cancel all previous callbacks
        menu.MenuInfo nextMenu = null;
        // find menuModel in the list; the entry after it (or null if it is the last one) is posted

        ArrayList<menu.MenuInfo> showingMenus = popup.showingMenus;
        int menuIndex = -1;
        // Comparison is by identity, not equals, so only the exact MenuModel instance being shown
        // matches.
        for (int i = 0; i < showingMenus.size(); i++) {
            if (menuModel == showingMenus.get(i).menu) {
                menuIndex = i;
                break;
            }
        }

        // If menuModel is not among the showing menus, nothing is posted. nextMenu stays null when
        // menuModel is the last entry.
        if (menuIndex != -1) {
            // take the following entry, if there is one
            menuIndex++;
            // When menuModel is the last showing menu, nextMenu stays null, and the runnable is
            // still posted with that null.
            if(menuIndex < showingMenus.size()) {
                nextMenu = showingMenus.get(menuIndex);
            }

            long delay = 200L;
            // Posting with menuModel as the token lets cancelPending remove exactly this runnable.
            // It runs 200 ms later on the uptime clock, e.g. uptime 5000 gives 5200.
            hoverHandler.postAtTime(new tasks.HoverRunnable(this, nextMenu, item, menuModel, 3), menuModel,
                    SystemClock.uptimeMillis() + delay);
        }

    }

    /**
     * Delivers the stored LocationResult. The argument is the listener, not the result, so one
     * adapter can hand the same result to any number of callbacks.
     */
    @Override
    public void notifyListener(Object locationCallback) {
        LocationResult locationResult = (LocationResult) target;
        location.LocationUpdateCallback callback = (location.LocationUpdateCallback) locationCallback;
        callback.onLocationResult(locationResult);
    }

    /**
     * When a locale is given, resources come from a context built on a copy of the current
     * configuration with only the locale changed, so the app's own context is left unaltered. The
     * package name always comes from the base context.
     */
    public String getLocalizedString(String key, String desiredLocale) {
        strings.LocalizationPlugin localization = (strings.LocalizationPlugin) target;
        Context localizedContext = localization.context;
        if (desiredLocale != null) {
            Locale locale = strings.LocalizationPlugin.localeFromString(desiredLocale);
            Configuration localeConfiguration = new Configuration(localization.context.getResources().getConfiguration());
            localeConfiguration.setLocale(locale);
            localizedContext = localization.context.createConfigurationContext(localeConfiguration);
        }
        String packageName = localization.context.getPackageName();
        // getIdentifier returns 0 when no string resource has that name. That case gives null,
        // which onMethodCall sends back as the reply.
        int id = localizedContext.getResources().getIdentifier(key, "string", packageName);
        if (id != 0) {
            // resource found in app
            return localizedContext.getResources().getString(id);
        }
        // resource not found in app
        return null;
    }

    /**
     * Removes only callbacks posted with menuModel as their token, which is what scheduleNext uses
     * when it posts. Callbacks for other menus stay pending.
     */
    @Override
    public void cancelPending(menu.MenuModel menuModel, MenuItem item) {
        ((menu.CascadingPopup) target).hoverHandler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * The type parameter makes the compiler treat the throw as unchecked. Because the cast is
     * erased, the original Throwable is thrown unchanged, and the RuntimeException return type
     * exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
