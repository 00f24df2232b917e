/*
 * Each instance plays one of many small, unrelated adapter roles chosen by its constructor, which
 * sets kind and fills the two untyped slots first and second. Each method casts those slots to the
 * types its role needs. The roles include a share method-call handler, camera capture-result
 * translation, secure-storage biometric callbacks, binder calls to a map delegate, an availability
 * cache, saved-state save and restore, a loader dump, emoji-aware text editing, media track
 * routing and an in-app review request. Only onSuccess and toString read kind, so any other method
 * called on an instance built for a different role fails in its casts rather than being rejected
 * up front.
 */
package app.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CaptureResult;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;
import androidx.core.app.n_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;

import api.ApiClient;

import app.core.BundleReader;
import app.core.Bundles;
import app.core.PickerState;
import app.core.TaskHelper;
import app.dispatch.BasicMessageChannel;
import app.dispatch.CameraLog;
import app.dispatch.TargetAdapter;
import app.dispatch.OperationResult;
import app.plugin.video.ErrorEvent;
import app.plugin.video.PlaybackEvent;
import app.plugin.video.VideoEventHandler;

import async.CompletionListener;
import async.TaskContinuation;
import async.TaskResult;
import async.TaskSource;
import async.TaskState;

import availability.AvailabilityChecker;

import callbacks.FutureListener;

import app.flutter.common.MethodCall;
import app.flutter.common.MethodCallHandler;
import channel.EventSink;
import app.flutter.common.BinaryMessenger;
import channels.RegistryBinding;
import app.flutter.common.Result;
import channel.StreamHandler;

import collections.IntMap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.crypto.tink.internal.i0_2;
import com.google.crypto.tink.internal.RuntimeRemoteException;
import com.waddini.R;

import crypto.ByteTransform;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiWatcher;
import emoji.InitCallback;

import emojisupport.EmojiRegistry;

import errors.ReviewErrors;

import extractor.DiscardingTrackSink;
import extractor.TrackSink;

import extras.DefaultExtras;

import futures.Completer;

import app.channel.ChannelHandler;
import holders.LoaderCore;

import imaging.ImagingSupport;

import app.gms.binder.BaseProxy;
import ipc.RemoteHandle;

import java.io.PrintWriter;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;

import layout.Equation;
import layout.Variable;

import loaders.LoaderEntry;
import loaders.LoaderObserver;
import loaders.LoaderStore;

import logging.PlayLogger;

import logs.MediaLog;

import mapmodel.TileLayer;
import mapmodel.TileLayerOptions;

import maps.MapDelegate;
import app.maps.internal.ProjectionDelegate;
import maps.UiSettingsDelegate;

import media.TrackQueue;

import options.ExtraOptions;

import app.gms.parcel.ParcelHelper;
import parcels.TileOverlayDelegate;
import parcels.TileOverlayProxy;

import prf.LongInputPrf;
import prf.ShortInputPrf;

import replies.ReplyWrapper;

import review.ReviewClient;
import review.ReviewException;
import review.ReviewRequest;

import rpc.CompatMessenger;
import rpc.InlineExecutor;
import rpc.MessageRpc;
import rpc.ResultUnwrapper;

import runtime.Checks;
import runtime.TypeRef;
import runtime.TypeRefs;

import scan.BarcodeHandler;

import securestorage.ResultCallback;
import securestorage.SecureStore;

import service.ServiceClient;
import service.ServiceRequest;

import shareplus.ShareSession;

import sharing.Sharer;

import styles.Styleable;

import support.Guards;

import mobile.scanner.PostedTask;

import validation.Require;

import viewmodels.ModelProvider;

/**
 * The class implements several callback interfaces so one instance can be passed wherever any of
 * them is expected. Which of those callbacks gives a meaningful answer depends on the constructor
 * that built the instance.
 */
public final class DispatchAdapter implements TaskContinuation, FutureListener, CompletionListener, ResultCallback, MethodCallHandler, ByteTransform, StreamHandler, CameraCaptureResult {
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Primary slot whose runtime type depends on kind. Examples are a SharedPreferences editor for
     * kind 2, a MapDelegate for kind 14, a SparseIntArray cache for the int constructor, and the
     * event sink while a kind 24 stream is listened to.
     */
    public Object first;
    /**
     * Secondary slot, also typed by kind. Examples are the keyset name for kind 2, a ShareSession
     * for kind 20, the LoaderStore for kind 3, the pending event list for kind 21 and the lazily
     * built UI-settings adapter for kind 14.
     */
    public Object second;

    /**
     * Kind 1 pairs the image picker with a fresh PickerState and runs ImagingSupport.init() on
     * every construction.
     */
    public DispatchAdapter(final io.flutter.plugins.imagepicker.i imagePicker) {
        this.kind = 1;
        this.second = new PickerState();
        this.first = imagePicker;
        ImagingSupport.init();
    }

    /**
     * A keyset name is required. A null preference file name selects the default shared
     * preferences. first holds an editor, not the preferences object.
     */
    public DispatchAdapter(final Context context, final String keysetName, final String prefFileName) {
        // The null check runs before any preference file is opened, so a missing keyset name
        // leaves no editor behind.
        this.kind = 2;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        this.second = keysetName;
        // Preferences are opened from the application context, so the stored editor does not keep
        // the caller's context alive.
        final Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            this.first = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            this.first = applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
        }
    }

    /**
     * Appends one "key=value" entry to the list in first, which the kind 17 toString joins with ",
     * ". For example, key "id" and value 5 give "id=5", with a builder capacity of 1+2+1=4. A null
     * value is rendered as "null" by String.valueOf, while a null key throws at key.length().
     */
    public void addKeyValue(final Object value, final String key) {
        final int length = key.length();
        final String valueText = String.valueOf(value);
        ((ArrayList)this.first).add(new StringBuilder(1 + length + valueText.length()).append(key).append("=").append(valueText).toString());
    }

    /**
     * Kind 0 keeps the registry itself in first, which restoreState, saveState and attach cast
     * back, and a RegistryBinding over it in second.
     */
    public DispatchAdapter(final n_2 registry) {
        this.kind = 0;
        this.first = registry;
        this.second = new RegistryBinding(registry);
    }

    /**
     * Routes by input size: inputs of up to 64 bytes go to the ShortInputPrf in first, and longer
     * ones go to the LongInputPrf in second. For example, a 64-byte input uses first and a 65-byte
     * input uses second. A null array throws at data.length before either is called.
     */
    @Override
    public byte[] compute(final byte[] data, final int outputLength) throws GeneralSecurityException
    {
        if (data.length <= 64) {
            return ((ShortInputPrf)this.first).compute(data, outputLength);
        }
        return ((LongInputPrf)this.second).compute(data, outputLength);
    }

    /**
     * Example: name "main" gives the per-name file "FlutterSecureStorageConfiguration:main" in
     * first; second is always the file without a suffix.
     */
    public DispatchAdapter(final Context context, final String name) {
        this.kind = 16;
        this.first = context.getSharedPreferences("FlutterSecureStorageConfiguration:" + name, Context.MODE_PRIVATE);
        this.second = context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE);
    }

    /**
     * Arguments are stored crosswise: the first one goes to second and the second one to first.
     */
    public DispatchAdapter(final Object second, final Object first, final int kind, final boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 12 (ReceiverCallback): the services update is installed, so the resolution that the
     * DispatchTask in second started resumes and the dialog in first goes.
     */
    public void onUpdateSuccess() {
        app.api.ResolutionHelper helper = (app.api.ResolutionHelper) ((app.core.DispatchTask) second).target;
        // pending is cleared before message 3 is queued. The message is handled later on the
        // handler's looper, not inside this call, and the dialog is dismissed right away.
        helper.pending.set(null);
        helper.dispatcher.handler.sendMessage(helper.dispatcher.handler.obtainMessage(3));
        ((android.app.Dialog) first).dismiss();
    }


    /**
     * Kind 20 handler. The ShareSession in second holds an available flag and at most one
     * pendingReply. Every call takes over the session and stores its own reply there. A "share"
     * call leaves the session held. Any other method, or any throwable from share, gives the
     * session back and answers the reply at once.
     */
    @Override
    public void onMethodCall(final MethodCall call, final Result reply) {
        final ShareSession session = (ShareSession) this.second;
        Checks.checkParameter(call, "call");

        // Non-Map arguments, including null, are rejected before the session is touched, so a
        // malformed call never displaces a pending reply.
        final Object arguments = call.arguments;
        if (!(arguments instanceof Map)) {
            throw new IllegalArgumentException("Map arguments expected");
        }
        final AtomicBoolean available = session.available;
        // A successful compareAndSet from true means no share was in flight, so this reply simply
        // claims the session.
        if (available.compareAndSet(true, false)) {
            SharePlusPendingIntent.a = "";
            available.set(false);
            session.pendingReply = (ReplyWrapper) reply;
        } else {
            // A share is still in flight: its reply is completed with the unavailable code before
            // being replaced, so the earlier caller gets an answer instead of being dropped.
            final ReplyWrapper previous = session.pendingReply;
            if (previous != null) {
                previous.complete("dev.fluttercommunity.plus/share/unavailable");
            }
            SharePlusPendingIntent.a = "";
            available.set(false);
            session.pendingReply = (ReplyWrapper) reply;
        }
        try {
            // The session stays held with this reply stored and the flag false; nothing here
            // answers the reply on this path.
            if (Checks.areEqual(call.method, "share")) {
                ((Sharer) this.first).share((Map) arguments);
                return;
            }
            // Any other method is answered at once, so it leaves the session free.
            available.set(true);
            session.pendingReply = null;
            ((ReplyWrapper) reply).notImplemented();
        } catch (Throwable e) {
            // Any throwable from share frees the session and reports "Share failed" with the
            // throwable's message, so the next call takes the claim path.
            available.set(true);
            session.pendingReply = null;
            ((ReplyWrapper) reply).error("Share failed", e.getMessage(), e);
        }
    }

    public DispatchAdapter(final Sharer sharer, final ShareSession manager) {
        this.kind = 20;
        Checks.checkParameter(manager, "manager");
        this.first = sharer;
        this.second = manager;
    }

    /**
     * Reads SENSOR_TIMESTAMP, the sensor time in nanoseconds, from the CaptureResult in second,
     * and returns -1 when the result carries no timestamp.
     */
    @Override
    public long getTimestamp() {

        final Long value = ((CaptureResult) this.second).get(CaptureResult.SENSOR_TIMESTAMP);
        if (value == null) {
            return -1L;
        }
        return value;
    }

    /**
     * Maps the framework's AE state integers onto the camera library's enum. A missing key gives
     * UNKNOWN silently, while an integer outside 0 to 5 gives UNKNOWN with a warning.
     */
    @Override
    public CameraCaptureMetaData.AeState getAeState() {
        final Integer value = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AE_STATE);
        if (value == null) {
            return CameraCaptureMetaData.AeState.UNKNOWN;
        }
        // Framework value 5, the precapture state, is reported as SEARCHING together with 1, so
        // callers cannot tell the two apart.
        switch (value) {
            default: {
                CameraLog.warn("C2CameraCaptureResult", "Undefined ae state: " + value);
                return CameraCaptureMetaData.AeState.UNKNOWN;
            }
            case 0: {
                return CameraCaptureMetaData.AeState.INACTIVE;
            }
            case 1:
            case 5: {
                return CameraCaptureMetaData.AeState.SEARCHING;
            }
            case 2: {
                return CameraCaptureMetaData.AeState.CONVERGED;
            }
            case 3: {
                return CameraCaptureMetaData.AeState.LOCKED;
            }
            case 4: {
                return CameraCaptureMetaData.AeState.FLASH_REQUIRED;
            }
        }
    }

    /**
     * Same pattern for AWB: null gives UNKNOWN without a log, and values outside 0 to 3 are
     * logged.
     */
    @Override
    public CameraCaptureMetaData.AwbState getAwbState() {
        final Integer value = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AWB_STATE);
        if (value == null) {
            return CameraCaptureMetaData.AwbState.UNKNOWN;
        }
        switch (value) {
            default: {
                CameraLog.warn("C2CameraCaptureResult", "Undefined awb state: " + value);
                return CameraCaptureMetaData.AwbState.UNKNOWN;
            }
            case 0: {
                return CameraCaptureMetaData.AwbState.INACTIVE;
            }
            // The framework's searching state, 1, is reported under the library name METERING.
            case 1: {
                return CameraCaptureMetaData.AwbState.METERING;
            }
            case 2: {
                return CameraCaptureMetaData.AwbState.CONVERGED;
            }
            case 3: {
                return CameraCaptureMetaData.AwbState.LOCKED;
            }
        }
    }

    @Override
    public CaptureResult getCaptureResult() {
        return (CaptureResult) this.second;
    }

    /**
     * AF mapping: the passive scan (1) and the active scan (3) both collapse to SCANNING, and the
     * locked and passive outcomes keep separate focused and not-focused values.
     */
    @Override
    public CameraCaptureMetaData.AfState getAfState() {
        final Integer value = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AF_STATE);
        if (value == null) {
            return CameraCaptureMetaData.AfState.UNKNOWN;
        }
        switch (value) {
            default: {
                CameraLog.warn("C2CameraCaptureResult", "Undefined af state: " + value);
                return CameraCaptureMetaData.AfState.UNKNOWN;
            }
            case 0: {
                return CameraCaptureMetaData.AfState.INACTIVE;
            }
            case 2: {
                return CameraCaptureMetaData.AfState.PASSIVE_FOCUSED;
            }
            case 1:
            case 3: {
                return CameraCaptureMetaData.AfState.SCANNING;
            }
            case 4: {
                return CameraCaptureMetaData.AfState.LOCKED_FOCUSED;
            }
            case 5: {
                return CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED;
            }
            case 6: {
                return CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED;
            }
        }
    }

    /**
     * Kind 17 describes an object. toString prints the described object's simple class name
     * followed by the entries that addKeyValue collected in first.
     */
    public DispatchAdapter(final Object described) {
        this.kind = 17;
        Require.notNull(described);
        this.second = described;
        this.first = new ArrayList<>();
    }

    /**
     * Kind 3 keeps the owner for toString and fetches the LoaderStore from the given
     * ViewModelStore through a ModelProvider built with LoaderStore.FACTORY and empty extras.
     * dumpLoaders later reads that LoaderStore from second.
     */
    public DispatchAdapter(final u_2 owner, final ViewModelStore store) {
        this.kind = 3;
        this.first = owner;
        Checks.checkParameter(store, "store");
        final DefaultExtras creationExtras = DefaultExtras.EMPTY;
        Checks.checkParameter(creationExtras, "defaultCreationExtras");
        final ModelProvider provider = new ModelProvider(store, LoaderStore.FACTORY, creationExtras);
        final TypeRef type = TypeRefs.forClass(LoaderStore.class);
        final String name = type.qualifiedName();
        if (name != null) {
            // The lookup key is the default-key prefix plus the class's qualified name, so calls
            // with the same store and class use the same key.
            this.second = provider.get(type, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }


    /**
     * Kind 0 restore. It runs registry.b() first when registry.a is false, which is the same call
     * attach makes. Restore is refused when the owner's state check against o_2.STARTED passes.
     */
    public void restoreState(Bundle savedState) {
        n_2 registry = (n_2) this.first;
        u_2 owner = (u_2) registry.d;

        if (!registry.a) {
            registry.b();
        }

        if (!owner.h().c.a(o_2.STARTED)) {

            // registry.b is set after the first restore, so a second call throws instead of
            // overwriting registry.g. A null bundle, or one without the key, stores null.
            if (!registry.b) {
                registry.g = savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key") ? BundleReader.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState) : null;
                registry.b = true;
            } else {
                throw new IllegalStateException("SavedStateRegistry was already restored.");
            }
        } else {
            throw new IllegalStateException("performRestore cannot be called when owner is " + owner.h().c);
        }
    }

    public DispatchAdapter(ReviewClient reviewClient) {
        kind = 28;
        // second holds a Handler bound to the main looper, created once per instance.
        second = new Handler(Looper.getMainLooper());
        first = reviewClient;
    }

    public DispatchAdapter(Context context) {
        kind = 18;
        Require.notNull(context);
        Resources resources = context.getResources();
        first = resources;
        // The package name is taken from one of this app's own string resources, so
        // getStringResource looks names up in that package.
        second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);

    }

    /**
     * Kind 10 completes the Completer in first with the OperationResult stored in second and
     * ignores the argument. Every other kind treats the argument as a biometric authentication
     * result and builds the store's cipher from the authenticated Cipher.
     */
    @Override
    public void onSuccess(Object authResult) {
        switch (this.kind) {
            case 10: {
                ((Completer) this.first).set((OperationResult) this.second);
                return;
            }
            default: {
                var result = (BiometricPrompt.AuthenticationResult) authResult;
                var callback = (ResultCallback) this.first;
                try {
                    var store = (SecureStore) this.second;
                    // A result without a CryptoObject throws a NullPointerException here. It is
                    // caught below and reported through callback.onFailure, the same as a cipher
                    // setup error.
                    var cipher = result.getCryptoObject().getCipher();
                    store.cipher = store.cipherFactory.create(store.settings, cipher);
                    Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
                    callback.onSuccess(null);
                } catch (Exception ex) {
                    Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", ex);
                    callback.onFailure(ex);
                }
                return;
            }
        }
    }

    /**
     * Failure counterpart for the Completer roles: the throwable becomes the Completer's exception
     * and is not logged here.
     */
    @Override
    public void onFailure(Throwable error)
    {
        ((Completer) this.first).setException(error);
    }

    @Override
    public void onListen(Object arguments, EventSink events)
    {
        // The sink is kept in first only while the stream is listened to. onCancel clears it, so
        // users of first must expect null between subscriptions.
        this.first = events;
    }

    @Override
    public void onCancel()
    {
        this.first = null;
    }

    @Override
    public TagBundle getTagBundle()
    {
        return (TagBundle) this.first;
    }

    /**
     * Answers from a SparseIntArray cache keyed by minimum version, with the AvailabilityChecker
     * in second as the fallback. An exact cached value is returned first. A newer cached version
     * with result 0 also satisfies the request. Only then is the checker called, and its answer is
     * cached under minVersion.
     */
    public int getCachedAvailability(Context context, ApiClient client)
    {
        int result;
        Require.notNull(context);
        Require.notNull(client);
        int minVersion = client.getMinVersion();

        SparseIntArray cache = (SparseIntArray) this.first;
        synchronized (cache)
        {
            result = cache.get(minVersion, -1);
        }

        // -1 is the SparseIntArray miss default, so a stored -1 also counts as a miss and is
        // looked up again on the next call.
        if (result != -1) {
            return result;
        }
        else {
            synchronized (cache)
            {
                // A newer cached version that reported success also covers this one.
                int availability = 0;
                int index = 0;
                while (true) {

                    // The scan ended without a newer cached success, so -1 tells the code below to
                    // ask the checker. For example, with cache {210:0} a request for 200 returns 0
                    // without the checker, while a request for 220 calls it.
                    if (index >= cache.size()) {
                        availability = -1;
                        break;}
                    int version = cache.keyAt(index);
                    if (version > minVersion && cache.get(version) == 0) {
                        break;}
                    ++index;
                }
                if (availability == -1) {
                    availability = ((AvailabilityChecker) this.second).check(context, minVersion);
                }

                // Both the borrowed 0 and a fresh checker result are stored, so a repeat call for
                // the same version hits the exact lookup.
                cache.put(minVersion, availability);
                return availability;}
        }
    }

    /**
     * Forwards the exception unchanged to the ResultCallback in first.
     */
    @Override
    public void onFailure(final Exception ex) {
        ((ResultCallback)this.first).onFailure(ex);
    }

    /**
     * Kind 0 save. It copies the state kept in registry.g by restoreState first, then adds each
     * provider's bundle from registry.h under registry.f's lock. A provider whose key matches a
     * copied entry overwrites it, because putBundle runs after putAll.
     */
    public void saveState(final Bundle outState) {
        final n_2 registry = (n_2)this.first;
        final Bundle state = Bundles.of(Arrays.copyOf(new Pair[0], 0));
        final Bundle leftoverState = (Bundle)registry.g;
        if (leftoverState != null) {
            state.putAll(leftoverState);
        }
        synchronized (registry.f) {
            for (final Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) registry.h).entrySet()) {
                final String key = (String) entry.getKey();
                final Bundle providedState = ((StateProvider) entry.getValue()).saveState();
                Checks.checkParameter(key, "key");
                state.putBundle(key, providedState);
            }
        }
        // An empty result writes nothing, so outState has no registry key, and a later
        // restoreState with that bundle stores null.
        if (!state.isEmpty()) {
            outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
        }
    }

    public void postResult(final Map map) {
        // The map is handed to a PostedTask with code 6 that runs later on the main thread, never
        // inside this call. A new Handler is created on every call.
        new Handler(Looper.getMainLooper()).post(new PostedTask(6, this, map));
    }

    /**
     * Kind 28 review request. Without a service it returns an already-failed task carrying a
     * ReviewException with status code -1. Otherwise the request is posted to the service's
     * handler and the returned task completes through the TaskSource once that request runs.
     */
    public TaskState requestReview()
    {
        ReviewClient client = (ReviewClient) this.first;
        PlayLogger logger = ReviewClient.LOGGER;
        logger.info("requestInAppReview (%s)", new Object[] {client.packageName});
        ServiceClient service = client.service;

        if (service == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ReviewErrors.MESSAGES;
            // The detail text comes from ReviewErrors.MESSAGES when code -1 has an entry there,
            // and is empty otherwise.
            Object detail = ((!messages.containsKey(errorCode)) ? "" : ((String) messages.get(errorCode)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrors.NAMES.get(errorCode)) + ")");
            String message = String.format(locale, "Review Error(%d): %s", -1, detail);
            Status status = new Status(-1, message, null, null);
            return TaskHelper.forException(new ReviewException(status));
        }
        else
        {
            TaskSource taskCompletionSource = new TaskSource();
            // The same TaskSource is passed in both completion positions of the request and of the
            // service request, and its task is what the caller receives.
            ReviewRequest request = new ReviewRequest(client, taskCompletionSource, taskCompletionSource);
            ServiceRequest serviceRequest = new ServiceRequest(service, taskCompletionSource, taskCompletionSource, request);
            service.getHandler().post(serviceRequest);
            return taskCompletionSource.task;
        }

    }

    /**
     * Kind 6 emoji toggle, acting on the watcher reached through the TargetAdapter in second.
     * Nothing happens when the state is unchanged.
     */
    public void setEnabledState(boolean enabled) {
        EmojiWatcher watcher = (EmojiWatcher)((i0_2)((TargetAdapter)this.second).target).Z;
        if (watcher.enabled != enabled) {
            // The watcher's init callback is removed from the shared registry under its write
            // lock, so this never races with other threads reading the callback list.
            if (watcher.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.getInstance();
                InitCallback callback = watcher.initCallback;
                registry.getClass();
                Guards.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                lock.writeLock().lock();
                try {
                    registry.initCallbacks.remove(callback);
                }
                finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            // Only enabling reapplies the registry's current load state to the edit text;
            // disabling just clears the flag.
            if (enabled) {
                EmojiWatcher.applyLoadState(watcher.editText, EmojiRegistry.getInstance().getLoadState());
            }
        }
    }

    /**
     * The flag is sent as 1 or 0 in a one-way call. A RemoteException is rethrown wrapped in
     * RuntimeRemoteException.
     */
    public void setBooleanRemote(boolean value) {
        try {
            BaseProxy proxy = (MapDelegate) this.first;
            Parcel params = proxy.newRequestParcel();
            params.writeInt(value ? 1 : 0);
            proxy.transactOneWay(params, 18);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Once the task finishes, the TaskSource in first is removed from pending.b, where pending is
     * the object the kind 13 constructor put in second.
     */
    @Override
    public void onComplete(TaskResult task) {
        com.google.crypto.tink.internal.a_2 pending = (com.google.crypto.tink.internal.a_2)this.second;
        pending.b.remove(this.first);
    }

    /**
     * Kind 9 stores the name in second and the handle in first; extraOptions is not stored.
     */
    public DispatchAdapter(final String name, final RemoteHandle handle, final ExtraOptions extraOptions) {
        this.kind = 9;
        this.second = name;
        this.first = handle;
    }

    /**
     * Kind 14 binder call with transaction code 1 and no arguments. The reply is decoded as a
     * CameraPosition and recycled before returning, and a RemoteException surfaces unchecked as
     * RuntimeRemoteException.
     */
    public CameraPosition getCameraPosition() {
        try {
            BaseProxy proxy = (MapDelegate) this.first;
            Parcel reply = proxy.transactForResult(proxy.newRequestParcel(), 1);
            CameraPosition position = (CameraPosition) ParcelHelper.createParcelable(reply, CameraPosition.CREATOR);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Kind 18 lookup by resource name in the stored package. getIdentifier returns 0 for an
     * unknown name, which becomes null rather than an exception.
     */
    public String getStringResource(String name)
    {
        Resources resources = (Resources) this.first;
        String packageName = (String) this.second;
        int id = resources.getIdentifier(name, "string", packageName);
        if (id != 0) {
            return resources.getString(id);
        } else {
            return null;
        }
    }

    /**
     * Transaction 13 sends the options and reads back a binder. A null binder gives a null
     * TileLayer. A same-process binder is used directly through queryLocalInterface, and any other
     * binder is wrapped in a TileOverlayProxy.
     */
    public TileLayer getTileOverlay(TileLayerOptions options) {
        try {
            BaseProxy mapDelegate = (MapDelegate) this.first;
            Parcel data = mapDelegate.newRequestParcel();
            ParcelHelper.writeParcelable(data, options);
            Parcel reply = mapDelegate.transactForResult(data, 13);
            IBinder binder = reply.readStrongBinder();
            TileOverlayDelegate delegate;
            if (binder == null) {
                delegate = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
                if (local instanceof TileOverlayDelegate) {
                    delegate = (TileOverlayDelegate) local;
                } else {
                    delegate = new TileOverlayProxy(binder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate", 4);
                }
            }
            reply.recycle();

            return delegate != null ? new TileLayer(delegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Kind 3 dump. The caller's prefix marks the "Loaders:" header and entry lines, the prefix
     * plus four spaces marks entry details, and two more spaces mark loader and observer details.
     * Nothing is printed when the store has no loaders.
     */
    public void dumpLoaders(String prefix, PrintWriter printWriter) {
        LoaderStore store = (LoaderStore) this.second;
        String entryPrefix = prefix + "    ";
        if (store.loaders.size > 0) {
            printWriter.print(prefix);
            printWriter.println("Loaders:");
            for (int i = 0; i < store.loaders.size; i++) {
                LoaderEntry entry = (LoaderEntry) store.loaders.valueAt(i);
                printWriter.print(prefix);
                printWriter.print("  #");
                printWriter.print(store.loaders.keys[i]);
                printWriter.print(": ");
                printWriter.println(entry.toString());
                printWriter.print(entryPrefix);
                printWriter.print("mId=");
                // mId, mArgs, mProcessingChange and the waiting fields are printed as fixed
                // values, not read from the loader.
                printWriter.print(0);
                printWriter.print(" mArgs=");
                printWriter.println((Object) null);
                printWriter.print(entryPrefix);
                printWriter.print("mLoader=");
                printWriter.println(entry.loader);
                LoaderCore loader = entry.loader;
                String loaderPrefix = entryPrefix + "  ";
                loader.getClass();
                printWriter.print(loaderPrefix);
                printWriter.print("mId=");
                printWriter.print(0);
                printWriter.print(" mListener=");
                printWriter.println(loader.listener);
                // The started and changed line appears only when one of the two flags is set; the
                // abandoned and reset line below follows the same rule.
                if (loader.started || loader.contentChanged) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mStarted=");
                    printWriter.print(loader.started);
                    printWriter.print(" mContentChanged=");
                    printWriter.print(loader.contentChanged);
                    printWriter.print(" mProcessingChange=");
                    printWriter.println(false);
                }
                if (loader.abandoned || loader.reset) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mAbandoned=");
                    printWriter.print(loader.abandoned);
                    printWriter.print(" mReset=");
                    printWriter.println(loader.reset);
                }
                if (loader.task != null) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mTask=");
                    printWriter.print(loader.task);
                    printWriter.print(" waiting=");
                    loader.task.getClass();
                    printWriter.println(false);
                }
                if (loader.cancellingTask != null) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mCancellingTask=");
                    printWriter.print(loader.cancellingTask);
                    printWriter.print(" waiting=");
                    loader.cancellingTask.getClass();
                    printWriter.println(false);
                }
                if (entry.observer != null) {
                    printWriter.print(entryPrefix);
                    printWriter.print("mCallbacks=");
                    printWriter.println(entry.observer);
                    LoaderObserver observer = entry.observer;
                    String observerPrefix = entryPrefix + "  ";
                    observer.getClass();
                    printWriter.print(observerPrefix);
                    printWriter.print("mDeliveredData=");
                    printWriter.println(observer.delivered);
                }
                printWriter.print(entryPrefix);
                printWriter.print("mData=");
                LoaderCore dataLoader = entry.loader;
                Object data = entry.getData();
                dataLoader.getClass();
                StringBuilder sb = new StringBuilder(64);
                // mData shows the data's simple class name with the identity hash of its class in
                // hex, for example "String{1b6d3586}", and never the data's contents.
                if (data == null) {
                    sb.append("null");
                } else {
                    Class<?> cls = data.getClass();
                    sb.append(cls.getSimpleName());
                    sb.append("{");
                    sb.append(Integer.toHexString(System.identityHashCode(cls)));
                    sb.append("}");
                }
                printWriter.println(sb.toString());
                printWriter.print(entryPrefix);
                printWriter.print("mStarted=");
                // mStarted here is the entry's activeCount being above zero, which is separate
                // from the loader's own started flag printed earlier.
                printWriter.println(entry.activeCount > 0);
            }
        }
    }

    @Override
    public String toString() {
        // The format depends on kind; any kind not listed falls back to Object.toString.
        switch (this.kind) {
            case 17:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.second.getClass().getSimpleName());
                sb.append('{');
                ArrayList pairs = (ArrayList)this.first;
                int size = pairs.size();
                for (int i = 0; i < size; ++i) {
                    sb.append((String)pairs.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            case 27:
                String text = "[ ";
                if (this.first != null) {
                    // Prints the nine strengths of the Variable in first. With first still null,
                    // as the Equation constructor leaves it, the result is "[ ] null".
                    for (int i = 0; i < 9; ++i) {
                        text = text + "" + ((Variable)this.first).strengths[i] + " ";
                    }
                }
                return text + "] " + this.first;
            case 8:
                // Kind 8 prints both slots as bounds, for example "Bounds{lower=1 upper=5}".
                return "Bounds{lower=" + this.first + " upper=" + this.second + "}";
            case 3:
                StringBuilder sb2 = new StringBuilder(128);
                sb2.append("LoaderManager{");
                // Kind 3 shows this adapter's identity hash and the owner's simple class name with
                // its class's identity hash, both in hex.
                sb2.append(Integer.toHexString(System.identityHashCode(this)));
                sb2.append(" in ");
                Class<?> ownerClass = ((u_2)this.first).getClass();
                sb2.append(ownerClass.getSimpleName());
                sb2.append("{");
                sb2.append(Integer.toHexString(System.identityHashCode(ownerClass)));
                sb2.append("}}");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Registers itself as the stream handler, so onListen and onCancel follow the channel's
     * subscriptions.
     */
    public DispatchAdapter(final BinaryMessenger binaryMessenger) {
        this.kind = 24;
        Checks.checkParameter(binaryMessenger, "binaryMessenger");
        this.second = new BasicMessageChannel(binaryMessenger, "dev.steenbakker.mobile_scanner/scanner/event");
        ((BasicMessageChannel) this.second).setStreamHandler(this);
    }

    /**
     * The UI-settings adapter is built on the first call through transaction 25 and cached in
     * second. Later calls return it without another binder round-trip, so the cache must be
     * dropped by hand if the delegate changes.
     */
    public TargetAdapter getUiSettings() {
        try {
            if (this.second == null) {
                BaseProxy mapDelegate = (MapDelegate) this.first;
                Parcel reply = mapDelegate.transactForResult(mapDelegate.newRequestParcel(), 25);
                IBinder binder = reply.readStrongBinder();
                UiSettingsDelegate delegate;
                if (binder == null) {
                    delegate = null;
                } else {
                    // A same-process implementation is used directly, otherwise a new delegate
                    // wraps the raw binder with the same descriptor. A null binder still yields a
                    // cached TargetAdapter that holds null.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    delegate = local instanceof UiSettingsDelegate ? (UiSettingsDelegate) local
                            : new UiSettingsDelegate(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
                }
                reply.recycle();
                this.second = new TargetAdapter(29, delegate);
            }
            return (TargetAdapter) this.second;
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    /**
     * Continuation for MessageRpc tasks. A failed task passes through untouched. A successful
     * result carrying a "google.messenger" key causes the Bundle in second to be sent again
     * through rpc, and that send's unwrapped result replaces this task.
     */
    @Override
    public Object then(TaskResult task) {
        MessageRpc rpc = (MessageRpc) this.first;
        Bundle data = (Bundle) this.second;
        rpc.getClass();

        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle result = (Bundle) task.getResult();
        if (result != null && result.containsKey("google.messenger")) {
            return rpc.send(data).onSuccessTask(InlineExecutor.INSTANCE, ResultUnwrapper.INSTANCE);
        }
        return task;
    }

    /**
     * Kind 14 keeps the map delegate in first, and every binder-call method casts it back. second
     * starts null until getUiSettings fills it.
     */
    public DispatchAdapter(final MapDelegate mapDelegate) {
        this.kind = 14;
        new HashMap();
        new HashMap();
        Require.notNull(mapDelegate);
        this.first = mapDelegate;
    }

    /**
     * The handler's busy flag and pending value are reset before the error is reported, so the
     * reset happens even if VideoEventHandler.onPermissionResult throws.
     */
    public void onPermissionResult(final String errorCode) {
        final BarcodeHandler barcodeHandler = (BarcodeHandler)this.first;
        barcodeHandler.busy = false;
        barcodeHandler.pending = null;
        ((VideoEventHandler)this.second).onPermissionResult(errorCode);
    }

    /**
     * Kind 6. A NumberKeyListener is returned unchanged, as are null and an existing
     * EmojiKeyListener. Any other listener is wrapped once, so repeated calls never stack
     * wrappers.
     */
    public KeyListener wrapKeyListener(final KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            final i0_2 helper = (i0_2)((TargetAdapter)this.second).target;
            helper.getClass();
            if (listener instanceof EmojiKeyListener) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiKeyListener(listener);
        }
        return listener;
    }

    public void applyStyledAttributes(AttributeSet attrs, int defStyle) {
        Context context = ((EditText) this.first).getContext();
        // Reads the emojiCompatEnabled attribute with the given default style. The TypedArray is
        // recycled in finally even if reading throws, and an absent attribute means enabled.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TEXT_ATTRS, defStyle, 0);
        boolean initialValue;
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                initialValue = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                initialValue = true;
            }
        } finally {
            a.recycle();
        }
        setEnabledState(initialValue);
    }

    /**
     * Runs registry.b() on the kind 0 registry, the same call restoreState makes when registry.a
     * is false.
     */
    public void attach()
    {
        n_2 registry = (n_2)first;
        registry.b();
    }

    /**
     * Kind 21 flushes the queued video events to the sink's target in order, then empties the
     * queue. With no sink in first the events stay queued for a later call.
     */
    public void dispatchPendingEvents() {
        ArrayList pending = (ArrayList) this.second;
        if (this.first == null) {
            return;
        }
        int size = pending.size();
        int i = 0;
        while (i < size) {
            Object event = pending.get(i);
            i++;
            // Errors go out as "VideoError" with the event's message and no details, and every
            // other event is passed to success as a PlaybackEvent.
            if(event instanceof ErrorEvent){
                ErrorEvent error = (ErrorEvent) event;
                ChannelHandler sink = (ChannelHandler) this.first;
                sink.getClass();
                ((EventSink) sink.target).error("VideoError", error.message, null);
            }
            else {
                ChannelHandler sink = (ChannelHandler) this.first;
                ((EventSink) sink.target).success((PlaybackEvent) event);
            }
        }
        pending.clear();
    }

    /**
     * Kind 6. A null base gives null, and an existing EmojiInputConnection is returned as is. Any
     * other connection is wrapped around helper.Y, cast to EditText, with the given EditorInfo.
     */
    public EmojiInputConnection createInputConnection(InputConnection base, EditorInfo outAttrs) {
        EmojiInputConnection connection;
        TargetAdapter contextWrapper = (TargetAdapter) this.second;
        if (base == null) {
            contextWrapper.getClass();
            connection = null;
        } else {
            i0_2 helper = (i0_2) contextWrapper.target;
            helper.getClass();
            if (!(base instanceof EmojiInputConnection)){
                base = new EmojiInputConnection((EditText) helper.Y, base, outAttrs);
            }
            connection = (EmojiInputConnection)base;
        }
        return connection;
    }

    /**
     * Parallel arrays: first holds track types and second holds the queue at the same index. For
     * example, types {1, 2} and type 2 return the second queue. With duplicate types the earliest
     * index wins.
     */
    public TrackSink track(int type) {
        int index = 0;
        while (true) {
            int[] types = (int[]) this.first;
            if (index >= types.length) {
                break;
            }
            if (type == types[index]) {
                return ((TrackQueue[]) this.second)[index];
            }
            index++;
        }
        // Unknown track types are written to a sink that drops their samples.
        MediaLog.warn("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new DiscardingTrackSink();
    }

    /**
     * Transaction 26 fetches the projection delegate. Unlike getUiSettings, nothing is cached, so
     * each call makes a binder round-trip and returns a new ChannelHandler.
     */
    public ChannelHandler getProjection() {
        try {
            BaseProxy mapDelegate = (MapDelegate) this.first;
            Parcel reply = mapDelegate.transactForResult(mapDelegate.newRequestParcel(), 26);
            IBinder binder = reply.readStrongBinder();
            ProjectionDelegate delegate;
            if (binder == null) {
                delegate = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                delegate = local instanceof ProjectionDelegate ? (ProjectionDelegate) local
                        : new ProjectionDelegate(binder, "com.google.android.gms.maps.internal.IProjectionDelegate", 4);
            }
            reply.recycle();
            return new ChannelHandler(25, delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * General constructor that stores both slots in order, used by roles that have no dedicated
     * constructor.
     */
    public DispatchAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves both slots null. Roles built this way must fill them later, for example through
     * onListen.
     */
    public DispatchAdapter(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 4 picks the messenger type from the binder's descriptor, so exactly one slot is
     * non-null. Any other descriptor is logged and rejected with a RemoteException.
     */
    public DispatchAdapter(IBinder binder) throws RemoteException {
        this.kind = 4;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.first = new Messenger(binder);
            this.second = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.second = new CompatMessenger(binder);
            this.first = null;
        }
    }

    /**
     * Kind 13 pairs the TaskSource in first with the object in second from which onComplete
     * removes it.
     */
    public DispatchAdapter(com.google.crypto.tink.internal.a_2 pending, TaskSource source) {
        this.kind = 13;
        this.first = source;
        Objects.requireNonNull(pending);
        this.second = pending;
    }

    /**
     * Kind 21 gets only the pending list in second. Any other kind gets the availability cache and
     * checker that getCachedAvailability expects.
     */
    public DispatchAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                this.second = new ArrayList<>();
                return;
            default:
                {
                    this.first = new SparseIntArray();
                    this.second = AvailabilityChecker.INSTANCE;
                    return;
                }
        }
    }

    /**
     * Kind 27 stores only the equation; first stays null until something assigns it, and toString
     * prints it as null.
     */
    public DispatchAdapter(Equation equation) {
        this.kind = 27;
        this.second = equation;
    }

    /**
     * Kind 6 keeps the EditText in first and a TargetAdapter over it in second. The emoji methods
     * reach their helper through that second slot.
     */
    public DispatchAdapter(EditText text) {
        this.kind = 6;
        this.first = text;
        this.second = new TargetAdapter(text);
    }

}
