/*
 * Adapts one wrapped object to whichever callback, builder or channel interface a caller needs. A
 * caller builds an instance with a class id and a target, then calls only the methods for that
 * role. The code behind those methods covers camera image readers, DASH manifest loading, HLS
 * preparation, barcode field conversion, heatmap option checks, Flutter platform and handwriting
 * channel calls, menu callbacks, a location settings binder call and crypto provider selection.
 * Each method casts target and either forwards the call or builds a new value from the target's
 * fields. Shared state is limited to the static sharedInstance and the cursor map cached in
 * ChannelDelegate.cursorIds. Some roles need a set call order: the HLS counter expects one
 * onAllPrepared call per pending wrapper, and a list future takes a completer only once.
 */
package app.channel;

import app.activity.BackPressedActivity;

import app.barcode.Address;
import app.barcode.CalendarDateTime;
import app.barcode.DriverLicense;
import app.barcode.Email;
import app.barcode.GeoPoint;
import app.barcode.Phone;
import app.barcode.WiFi;
import app.barcode.internal.BarcodeSource;

import app.camera.info.ImmutableImageInfo;
import app.camera.internal.Loadable;
import app.camera.internal.LoadTask;
import app.camera.internal.Loader;
import app.camera.internal.ManifestException;
import app.camera.internal.MediaListener;
import app.camera.meta.InfoWrapper;

import app.content.ContentBuilder;
import app.content.ContentInfoApi;
import app.content.ContentInfoCompat;
import app.content.api.ApiHelper;

import app.core.AddressData;
import app.core.BarcodeData;
import app.core.CalendarDateTimeData;
import app.core.CalendarEventData;
import app.core.ContactInfoData;
import app.core.DriverLicenseData;
import app.core.EmailData;
import app.core.GeoPointData;
import app.core.PersonNameData;
import app.core.PhoneData;
import app.core.SmsData;
import app.core.UriHelper;
import app.core.UrlData;
import app.core.WifiData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.crypto.EnginePolicy;
import app.crypto.EngineWrapper;

import app.dart.DartExecutor;

import app.dash.DashSource;
import app.dash.GradientSpec;
import app.dash.HttpUtcTimingParser;
import app.dash.ManifestError;
import app.dash.manifest.DashManifest;
import app.dash.manifest.UtcTiming;

import app.dispatch.CameraImage;
import app.dispatch.TargetAdapter;
import app.dispatch.ImageProxy;
import app.dispatch.ImageReader;
import app.dispatch.ListenerTask;
import app.dispatch.MessageHandler;

import app.embedding.EngineView;
import app.embedding.PlatformPluginDelegate;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.internal.CollectorWrapper;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.ChannelDelegate;
import app.flutter.common.MethodCall;
import app.flutter.common.MethodCallHandler;
import app.flutter.common.MethodChannel;
import app.flutter.common.Result;
import app.flutter.common.StandardMethodCodec;

import app.futures.ListFuture;
import app.futures.Completer;
import app.futures.Resolver;

import app.gms.binder.BaseProxy;
import util.Checks;
import app.gms.internal.RemoteCall;
import app.gms.parcel.ParcelHelper;

import app.heatmap.Gradient;
import app.heatmap.HeatmapBuilder;

import app.hls.HlsMediaPeriod;
import app.hls.SampleStreamWrapper;

import kotlin.Unit;

import app.location.LocationSettingsRequest;
import app.location.internal.LocationClient;
import app.location.internal.LocationService;
import app.location.internal.SettingsCallback;

import app.maps.internal.ProjectionDelegate;
import app.maps.model.VisibleRegion;

import app.media.common.ParserException;
import app.media.common.TrackGroup;
import app.media.datasource.CleartextNotPermittedException;
import app.media.datasource.DataSourceException;
import app.media.datasource.StatsDataSource;
import app.media.loader.RetryAction;
import app.media.source.ContinueLoadingCallback;
import app.media.source.LoadEventInfo;
import app.media.source.SequenceableLoader;
import app.media.source.TrackGroupArray;
import app.media.util.Logger;
import app.media.util.MediaUtil;

import app.menu.MenuBuilder;
import app.menu.RequestCallback;
import app.menu.SubMenuBuilder;

import app.mouse.CursorHost;

import app.parser.XsDateTimeParser;

import app.phonehint.HintRequestPlugin;

import app.platform.ChannelResult;
import app.platform.ClipboardContentFormat;
import app.platform.DeviceOrientation;
import app.platform.HapticFeedbackType;
import app.platform.SoundType;
import app.platform.SystemUiMode;

import app.results.ResultListener;

import app.tasks.SuccessListener;
import app.tasks.TaskCompletionSource;

import app.common.Preconditions;

import app.widget.ActionMenuPresenter;
import app.widget.ValueBundle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Size;
import android.view.ContentInfo;
import android.view.PointerIcon;
import android.view.SoundEffectConstants;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.impl.a2_2;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.OnImageAvailableListener;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.crypto.tink.internal.i0_2;
import com.google.crypto.tink.internal.RuntimeRemoteException;

import io.flutter.plugins.googlemaps.HeatmapOptionsSink;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

import me.carda.awesome_notifications.core.completion_handlers.PermissionCompletionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many roles: classId and the runtime type of target decide which interface
 * methods apply. Each method casts target to the type it needs, so calling a method meant for
 * another role throws ClassCastException.
 */
public final class ChannelHandler implements MediaListener, PermissionCompletionHandler, ImageReaderProxy, ResultListener, ContinueLoadingCallback, Resolver, MethodCallHandler, RemoteCall, HeatmapOptionsSink, BarcodeSource, RequestCallback, ContentBuilder, Flow, EnginePolicy, SuccessListener {
    /**
     * Lazily created by getInstance and then returned to every later caller, so all callers share
     * one instance built around the sign-in storage.
     */
    public static ChannelHandler sharedInstance;
    /**
     * Chooses the branch in onMethodCall: id 10 runs the platform channel switch and any other id
     * runs the handwriting channel switch. The constructors set 0, 9, 12 or 22 themselves, or take
     * the id from the caller.
     */
    public final int classId;
    /**
     * The wrapped object that every role method casts to its own type. It is not final, and it
     * stays null for the messenger, executor and most int-only constructors.
     */
    public Object target;

    /**
     * General constructor: the caller pairs an id with a target whose runtime type must match the
     * methods it will later call.
     */
    public ChannelHandler(int classId, Object obj) {
        this.classId = classId;
        this.target = obj;
    }

    /**
     * Returns null for a null proxy, so reader methods pass empty acquisitions straight through.
     * Otherwise it wraps the proxy with a Size read from its width and height and with new image
     * info that keeps only the source timestamp.
     */
    public static CameraImage wrapImage(ImageProxy imageProxy) {
        if (imageProxy == null) {
            return null;
        }
        return new CameraImage(imageProxy, new Size(imageProxy.getWidth(), imageProxy.getHeight()), new InfoWrapper(new ImmutableImageInfo(null, a2_2.EMPTY, imageProxy.getImageInfo().getTimestamp())));
    }

    /**
     * Accepts the ten ASCII digits plus '#' and '*'. For example '7' (55) and '#' return true,
     * while 'A' (65) and '+' return false.
     */
    public static boolean isDialPadChar(int key) {
        return ('0' <= key && key <= '9') || key == '#' || key == '*';
    }

    /**
     * Creates the shared instance on first use from the application context of the given context,
     * not the context itself. Every later call returns the same object whatever context it passes.
     */
    public static synchronized ChannelHandler getInstance(Context context) {
        ChannelHandler instance;
        synchronized (ChannelHandler.class) {
            Context applicationContext = context.getApplicationContext();
            ChannelHandler current = sharedInstance;
            if (current == null) {
                current = new ChannelHandler(applicationContext);
                sharedInstance = current;
            }
            instance = current;
        }
        return instance;
    }

    /**
     * Wraps the listener in a ListenerTask that holds this adapter, so callbacks come from the
     * wrapped reader but refer back to this proxy. The executor is passed through unchanged.
     */
    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        ((ImageReader) this.target).setOnImageAvailableListener(new ListenerTask(3, this, listener), executor);
    }

    /**
     * Builds the platform ContentInfo from the builder set up by the ClipData constructor and
     * wraps it in ContentInfoCompat through a TargetAdapter. Extras, flags and link URI must be
     * set before this call to be included.
     */
    @Override
    public ContentInfoCompat build() {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.target;
        return new ContentInfoCompat(new TargetAdapter(builder.build()));
    }

    /**
     * Closes the wrapped reader. Its later acquire and getter calls go to a closed reader.
     */
    @Override
    public void close() {
        ((ImageReader) this.target).close();
    }

    /**
     * Sends a location settings check to the remote location service as a one-way binder
     * transaction. The result comes back asynchronously through SettingsCallback, which completes
     * the given TaskCompletionSource.
     */
    @Override
    public void accept(Object client, Object completionSource) throws RemoteException {
        TaskCompletionSource taskSource = (TaskCompletionSource) completionSource;
        com.google.android.gms.common.internal.ConnectedClient gmsClient = (LocationClient) client;
        LocationSettingsRequest request = (LocationSettingsRequest) this.target;
        // Precondition: the target request must be non-null before anything is written to the
        // parcel.
        Checks.check("locationSettingsRequest can't be null", request != null);
        BaseProxy service = (LocationService) gmsClient.getService();
        SettingsCallback callback = new SettingsCallback(0, taskSource);
        // The writes after this form the request layout: the request parcelable first, then the
        // callback binder, then a null string, and only then the one-way send with code 63.
        Parcel parcel = service.newRequestParcel();
        ParcelHelper.writeParcelable(parcel, request);
        parcel.writeStrongBinder(callback);
        parcel.writeString(null);
        service.transactOneWay(parcel, 63);
    }

    /**
     * Collects the wrapped flow through a CollectorWrapper around the caller's collector.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = ((Flow) this.target).collect(new CollectorWrapper(collector, 0), continuation);
        // Following the Kotlin coroutine convention, the suspension marker must be returned as is
        // so the caller suspends. A finished collection returns Unit instead of whatever the inner
        // call produced.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null when the reader has no image; otherwise the result is wrapped by wrapImage.
     */
    @Override
    public ImageProxy acquireLatestImage() {
        return wrapImage(((ImageReader) this.target).acquireLatestImage());
    }

    /**
     * Barcode role: this getter and the other plain barcode getters return the BarcodeData field
     * directly, with no copying or conversion.
     */
    @Override
    public int getFormat() {
        return ((BarcodeData) this.target).format;
    }

    @Override
    public int getHeight() {
        return ((ImageReader) this.target).getHeight();
    }

    @Override
    public int getImageFormat() {
        return ((ImageReader) this.target).getImageFormat();
    }

    @Override
    public Surface getSurface() {
        return ((ImageReader) this.target).getSurface();
    }

    @Override
    public int getWidth() {
        return ((ImageReader) this.target).getWidth();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReader) this.target).clearOnImageAvailableListener();
    }

    @Override
    public int getMaxImages() {
        return ((ImageReader) this.target).getMaxImages();
    }

    /**
     * Called once per wrapper that finishes preparing. Each call lowers pendingPrepareCount, and
     * only the call that brings it to zero builds the period's track groups and reports
     * onPrepared.
     */
    public void onAllPrepared() {
        HlsMediaPeriod period = (HlsMediaPeriod) this.target;
        // Every earlier call returns here, so the callback fires exactly once, after the final
        // wrapper. For example, with a count of 3 the first two calls leave 2 and 1 and return.
        if (--period.pendingPrepareCount > 0) {
            return;
        }
        int totalTrackGroupCount = 0;
        for (SampleStreamWrapper wrapper : period.sampleStreamWrappers) {
            wrapper.ensurePrepared();
            totalTrackGroupCount += wrapper.trackGroups.length;
        }
        // Flattens the track groups in wrapper order. With wrappers holding 2 and 3 groups, the
        // array has 5 slots: indices 0 and 1 come from the first wrapper and 2 to 4 from the
        // second.
        TrackGroup[] trackGroups = new TrackGroup[totalTrackGroupCount];
        int trackGroupIndex = 0;
        for (SampleStreamWrapper wrapper : period.sampleStreamWrappers) {
            wrapper.ensurePrepared();
            int wrapperTrackGroupCount = wrapper.trackGroups.length;
            int groupIndex = 0;
            while (groupIndex < wrapperTrackGroupCount) {
                wrapper.ensurePrepared();
                trackGroups[trackGroupIndex] = wrapper.trackGroups.get(groupIndex);
                groupIndex++;
                trackGroupIndex++;
            }
        }
        // trackGroups is assigned before the callback so the period already exposes its groups
        // when onPrepared runs.
        period.trackGroups = new TrackGroupArray(trackGroups);
        period.callback.onPrepared(period);
    }

    /**
     * Any wrapper asking to continue loading is reported upward as a request from the whole
     * period, because the period is what is passed to its callback.
     */
    @Override
    public void onContinueLoadingRequested(SequenceableLoader loader) {
        SampleStreamWrapper wrapper = (SampleStreamWrapper) loader;
        HlsMediaPeriod period = (HlsMediaPeriod) this.target;
        period.callback.onContinueLoadingRequested(period);
    }

    /**
     * Clears every stored preference while holding the storage's own lock, so this clear cannot
     * interleave with other code that takes the same lock.
     */
    public synchronized void clearStorage() {
        SignInStorage storage = (SignInStorage) this.target;
        ReentrantLock lock = storage.lock;
        lock.lock();
        try {
            storage.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards to the source's cancel handler with the task and timings; the released flag is not
     * passed on.
     */
    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released) {
        LoadTask loadTask = (LoadTask) loadable;
        ((DashSource) this.target).onManifestLoadCanceled(loadTask, elapsedMs, durationMs);
    }

    /**
     * Chooses how a failed manifest load continues and reports the error to the manifest event
     * dispatcher. It looks for fatal exception types anywhere in the cause chain; if none is
     * found, the retry delay grows with the error count.
     */
    @Override
    public RetryAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        LoadTask loadTask = (LoadTask) loadable;
        DashSource dashSource = (DashSource) this.target;
        StatsDataSource dataSource = loadTask.dataSource;
        LoadEventInfo loadEventInfo = new LoadEventInfo(loadTask.dataSpec, dataSource.lastOpenedUri, dataSource.lastResponseHeaders, elapsedMs, durationMs, dataSource.bytesRead);
        int dataType = loadTask.type;
        Throwable cause = error;
        long retryDelayMs;
        // errors that are not worth retrying anywhere in the cause chain make the failure fatal
        while (true) {
            if (cause == null) {
                // Linear backoff capped at five seconds: error count 1 gives 0 ms, 3 gives 2000
                // ms, and 7 or more gives 5000 ms.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
                break;
            }
            if (cause instanceof ParserException || cause instanceof FileNotFoundException || cause instanceof CleartextNotPermittedException || cause instanceof ManifestException
                    || cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008) {
                // This sentinel value marks the fatal case so the check below can tell it apart
                // from any real delay.
                retryDelayMs = -9223372036854775807L;
                break;
            }
            cause = cause.getCause();
        }
        RetryAction retryAction;
        if (retryDelayMs == -9223372036854775807L) {
            retryAction = Loader.DONT_RETRY_FATAL;
        } else {
            retryAction = new RetryAction(0, retryDelayMs, false);
        }
        // The flag passed to loadError is true exactly when the chosen action is not a retry, so
        // fatal failures are reported as canceled.
        boolean wasCanceled = !retryAction.isRetry();
        dashSource.manifestEventDispatcher.loadError(loadEventInfo, dataType, error, wasCanceled);
        return retryAction;
    }

    /**
     * Reports the start of a manifest load. The first attempt records only the data spec and
     * elapsed time, while retries also record the last opened URI, response headers and bytes read
     * from the data source.
     */
    @Override
    public void onLoadStarted(Loadable loadable, long elapsedMs, long durationMs, int retryCount) {
        LoadEventInfo loadEventInfo;
        LoadTask loadTask = (LoadTask) loadable;
        DashSource dashSource = (DashSource) this.target;
        if (retryCount == 0) {
            loadEventInfo = new LoadEventInfo(loadTask.dataSpec, elapsedMs);
        } else {
            StatsDataSource dataSource = loadTask.dataSource;
            loadEventInfo = new LoadEventInfo(loadTask.dataSpec, dataSource.lastOpenedUri, dataSource.lastResponseHeaders, elapsedMs, durationMs, dataSource.bytesRead);
        }
        // Passes -1, nulls, zeros and the unset time sentinel for the track fields, along with the
        // retry count.
        dashSource.manifestEventDispatcher.loadStarted(loadEventInfo, loadTask.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
    }

    /**
     * Handles a finished manifest load. It reports completion, rejects out-of-sync or stale
     * dynamic manifests with a bounded reload, adopts the new manifest and its period offset, then
     * settles the clock offset before processing. Every path ends in processing, a scheduled
     * reload, a fatal error, or a timing resolution step.
     */
    @Override
    public void onManifestLoaded(Loadable loadable, long elapsedMs, long durationMs) {
        LoadTask loadTask = (LoadTask) loadable;
        DashSource dashSource = (DashSource) this.target;
        StatsDataSource dataSource = loadTask.dataSource;
        LoadEventInfo loadEventInfo = new LoadEventInfo(loadTask.dataSpec, dataSource.lastOpenedUri, dataSource.lastResponseHeaders, elapsedMs, durationMs, dataSource.bytesRead);
        dashSource.manifestEventDispatcher.loadCompleted(loadEventInfo, loadTask.type);
        DashManifest newManifest = (DashManifest) loadTask.result;
        DashManifest oldManifest = dashSource.manifest;
        // With no previous manifest, the count is zero, so no periods are treated as removed. The
        // new manifest needs at least one period because period 0 is read next.
        int oldPeriodCount = oldManifest == null ? 0 : oldManifest.periods.size();
        long newFirstPeriodStartMs = newManifest.getPeriod(0).startMs;
        int removedPeriodCount;
        // Counts old periods that start before the new first period. For example, old starts of 0,
        // 10000 and 20000 ms with a new first start of 10000 give a count of 1.
        for (removedPeriodCount = 0; removedPeriodCount < oldPeriodCount && dashSource.manifest.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartMs; removedPeriodCount++) {
        }
        if (newManifest.dynamic) {
            boolean stale = true;
            // If more old periods survive than the new manifest holds, the new one is treated as
            // out of sync and stale.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size()) {
                Logger.warn("DashMediaSource", "Loaded out of sync manifest");
            } else {
                long expiredPublishTimeUs = dashSource.expiredManifestPublishTimeUs;
                // publishTimeMs is scaled by 1000 to compare with the microsecond expiry mark. An
                // unset expiry accepts any manifest and resets the stale attempt counter.
                if (expiredPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    dashSource.staleManifestReloadAttempt = 0;
                    stale = false;
                } else {
                    Logger.warn("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + dashSource.expiredManifestPublishTimeUs);
                }
            }
            if (stale) {
                // The post-increment compares the attempt count from before this stale load with
                // the policy minimum, so the number of reloads is bounded by that minimum.
                if (dashSource.staleManifestReloadAttempt++ < dashSource.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(loadTask.type)) {
                    // Uses the counter after the increment. The first stale reload waits 0 ms, the
                    // second 1000 ms, and the delay is capped at 5000 ms.
                    long delayMs = Math.min((dashSource.staleManifestReloadAttempt - 1) * 1000, 5000);
                    dashSource.handler.postDelayed(dashSource.refreshManifestRunnable, delayMs);
                    return;
                } else {
                    // Once reload attempts run out, the error is stored on the source and the new
                    // manifest is not adopted.
                    dashSource.manifestFatalError = new ManifestError();
                    return;
                }
            }
        }
        // Reached only by static manifests or accepted dynamic ones; a stale manifest returns
        // above and never replaces the current one.
        dashSource.manifest = newManifest;
        // A pending load flag survives only for a dynamic manifest; a static one always clears it.
        dashSource.manifestLoadPending = newManifest.dynamic & dashSource.manifestLoadPending;
        dashSource.manifestLoadStartTimestampMs = elapsedMs - durationMs;
        dashSource.manifestLoadEndTimestampMs = elapsedMs;
        // Shifts the period id base by the number of periods dropped from the front, so later
        // period ids still match.
        dashSource.firstPeriodId += removedPeriodCount;
        // The manifest URI is updated only when this load came from the current URI, and only
        // under its lock. It becomes the manifest's own location, or the resolved last opened URI
        // when the manifest has no location.
        synchronized (dashSource.manifestUriLock) {
            if (loadTask.dataSpec.uri.equals(dashSource.manifestUri)) {
                Uri location = dashSource.manifest.location;
                dashSource.manifestUri = location == null ? UriHelper.resolve(loadTask.dataSource.lastOpenedUri) : location;
            }
        }
        DashManifest currentManifest = dashSource.manifest;
        // A static manifest, or a known clock offset, needs no timing step and is processed right
        // away.
        if (!currentManifest.dynamic || dashSource.elapsedRealtimeOffsetMs != -9223372036854775807L) {
            dashSource.processManifest(true);
            return;
        }
        // A dynamic manifest with no UTC timing element falls back to an NTP offset lookup.
        UtcTiming utcTiming = currentManifest.utcTiming;
        if (utcTiming == null) {
            dashSource.loadNtpTimeOffset();
            return;
        }
        String scheme = utcTiming.schemeIdUri;
        // The direct schemes carry the time in the value itself. The offset is that parsed time
        // minus the load end timestamp, and a parse failure goes to the timestamp error handler.
        if (Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
            try {
                dashSource.elapsedRealtimeOffsetMs = MediaUtil.parseXsDateTime(utcTiming.value) - dashSource.manifestLoadEndTimestampMs;
                dashSource.processManifest(true);
                return;
            } catch (ParserException e) {
                dashSource.onUtcTimestampError(e);
                return;
            }
        }
        // The HTTP schemes fetch the time from the timing URL; the ISO and xs:date variants differ
        // only in the parser passed in.
        if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
            dashSource.resolveUtcTimingHttp(utcTiming, new HttpUtcTimingParser());
            return;
        }
        if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
            dashSource.resolveUtcTimingHttp(utcTiming, new XsDateTimeParser(1));
        } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
            dashSource.loadNtpTimeOffset();
        } else {
            // Any other scheme id is reported as an IOException, so dynamic playback cannot get a
            // clock offset from it.
            dashSource.onUtcTimestampError(new IOException("Unsupported UTC timing scheme"));
        }
    }

    /**
     * The three content setters change the builder held in target, so they must run before build.
     */
    @Override
    public final void setExtras(Bundle bundle) {
        ContentInfoApi.applyExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public final void setFlags(int flags) {
        ApiHelper.applyFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Maps a cursor name to a system pointer icon type. Names not in the table fall back to
     * TYPE_ARROW.
     */
    public void setPointerIcon(String cursorName) {
        // Reads the cursor host from the delegate's first slot; that host must also be an
        // EngineView, because its context is used to load the system icon.
        CursorHost cursorHost = (CursorHost) ((ChannelDelegate) this.target).first;
        // The name map is static on ChannelDelegate and is built only when it is still null, so
        // every instance reuses it after the first call.
        if (ChannelDelegate.cursorIds == null) {
            HashMap<String, Integer> cursors = new HashMap<>(0);
            cursors.put("alias", PointerIcon.TYPE_ALIAS);
            cursors.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
            cursors.put("basic", PointerIcon.TYPE_ARROW);
            cursors.put("cell", PointerIcon.TYPE_CELL);
            cursors.put("click", PointerIcon.TYPE_HAND);
            cursors.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
            cursors.put("copy", PointerIcon.TYPE_COPY);
            cursors.put("forbidden", PointerIcon.TYPE_NO_DROP);
            cursors.put("grab", PointerIcon.TYPE_GRAB);
            cursors.put("grabbing", PointerIcon.TYPE_GRABBING);
            cursors.put("help", PointerIcon.TYPE_HELP);
            cursors.put("move", PointerIcon.TYPE_ALL_SCROLL);
            cursors.put("none", PointerIcon.TYPE_NULL);
            cursors.put("noDrop", PointerIcon.TYPE_NO_DROP);
            cursors.put("precise", PointerIcon.TYPE_CROSSHAIR);
            cursors.put("text", PointerIcon.TYPE_TEXT);
            cursors.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            cursors.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            cursors.put("resizeUpLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            cursors.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            cursors.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            cursors.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            cursors.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            cursors.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            cursors.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            cursors.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            // This second put for resizeUpLeft replaces the earlier one, so that name maps to
            // TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW. Several names share an id; resizeLeft,
            // resizeRight and resizeColumn all map to TYPE_HORIZONTAL_DOUBLE_ARROW.
            cursors.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            cursors.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            cursors.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            cursors.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            cursors.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
            cursors.put("wait", PointerIcon.TYPE_WAIT);
            cursors.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
            cursors.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
            ChannelDelegate.cursorIds = cursors;
        }
        // Unknown names fall back to the arrow type. For example "click" gives TYPE_HAND, while a
        // name missing from the map gives TYPE_ARROW.
        int cursorId = ((Integer) ChannelDelegate.cursorIds.getOrDefault(cursorName, PointerIcon.TYPE_ARROW)).intValue();
        cursorHost.setPointerIcon(PointerIcon.getSystemIcon(((EngineView) cursorHost).getContext(), cursorId));
    }

    /**
     * Heatmap role: the valid radius range is 10 to 50 inclusive, and values outside it throw
     * IllegalArgumentException.
     */
    @Override
    public void setRadius(int radius) {
        ((HeatmapBuilder) this.target).radius = radius;
        if (radius < 10 || radius > 50) {
            throw new IllegalArgumentException("Radius not within bounds.");
        }
    }

    /**
     * Opacity must lie in [0, 1] inclusive; 1.2 or -0.1 throws IllegalArgumentException.
     */
    @Override
    public void setOpacity(double opacity) {
        ((HeatmapBuilder) this.target).opacity = opacity;
        if (opacity < 0.0 || opacity > 1.0) {
            throw new IllegalArgumentException("Opacity must be in range [0, 1]");
        }
    }

    @Override
    public void setMaxIntensity(double maxIntensity) {
        ((HeatmapBuilder) this.target).maxIntensity = maxIntensity;
    }

    /**
     * An empty list throws IllegalArgumentException; a null list fails on the isEmpty call.
     */
    @Override
    public void setPoints(ArrayList points) {
        ((HeatmapBuilder) this.target).points = points;
        if (points.isEmpty()) {
            throw new IllegalArgumentException("No input points.");
        }
    }

    /**
     * maxIntensity and the gradient are stored without any range check.
     */
    @Override
    public void setGradient(GradientSpec gradient) {
        ((HeatmapBuilder) this.target).gradient = gradient;
    }

    /**
     * Stores the completer on the list future at most once: the state check requires that no
     * completer is set yet. The returned string is a label built from this adapter's toString.
     */
    @Override
    public Object setFutureValue(Completer completer) {
        ListFuture future = (ListFuture) this.target;
        Preconditions.checkState("The result can only set once!", future.resultCompleter == null);
        future.resultCompleter = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrapImage(((ImageReader) this.target).acquireNextImage());
    }

    /**
     * Makes a blocking binder call with code 3 to the projection delegate and reads a
     * VisibleRegion from the reply through its CREATOR.
     */
    public VisibleRegion getVisibleRegion() {
        try {
            BaseProxy proxy = (ProjectionDelegate) this.target;
            Parcel parcel = proxy.transactForResult(proxy.newRequestParcel(), 3);
            VisibleRegion region = (VisibleRegion) ParcelHelper.createParcelable(parcel, VisibleRegion.CREATOR);
            // The reply parcel is recycled only after the region has been read out of it.
            parcel.recycle();
            return region;
        } catch (RemoteException e) {
            // A RemoteException is rethrown as the unchecked RuntimeRemoteException, so callers do
            // not declare it.
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * When a submenu closes, its parent's root menu is closed first. The event is then forwarded
     * to the presenter's callback if one is set.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        RequestCallback callback = ((ActionMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Returns false for the presenter's own menu or when no callback is set; otherwise the
     * callback's answer is returned.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        if (menu == presenter.menu) {
            return false;
        }
        RequestCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Launches the intent sender from the pending intent on the plugin's activity with request
     * code 11012. Any exception is printed and sent to the plugin's pending result with code
     * "ERROR".
     */
    @Override
    public void onSuccess(Object result) {
        PendingIntent pendingIntent = (PendingIntent) result;
        HintRequestPlugin plugin = (HintRequestPlugin) this.target;
        try {
            plugin.activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 11012, null, 0, 0, 0);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            plugin.pendingResult.error("ERROR", e.getMessage(), e);
            return;
        }
    }

    /**
     * Hands the list to the wrapped channel Result as its success value.
     */
    @Override
    public void handle(List list) {
        ((Result) this.target).success(list);
    }

    /**
     * Tries two named security providers in a fixed order, skipping any that are not installed,
     * and returns the first engine that is created without an exception. Exceptions from those
     * attempts are discarded.
     */
    @Override
    public Object getEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        EngineWrapper wrapper = (EngineWrapper) this.target;
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList<>();
        int index = 0;
        // The bound of 2 matches the length of the providerNames array.
        for (int nameIndex = 0; nameIndex < 2; nameIndex++) {
            Provider provider = Security.getProvider(providerNames[nameIndex]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        int size = providers.size();
        while (index < size) {
            Object element = providers.get(index);
            index++;
            Provider provider = (Provider) element;
            try {
                // The first provider that succeeds wins. Only the last call, with a null provider,
                // can throw to the caller.
                return wrapper.create(algorithm, provider);
            } catch (Exception e) {
            }
        }
        // none of the preferred providers worked: use the default provider
        return wrapper.create(algorithm, null);
    }

    /**
     * Builds a UtcTiming from the SMS message, the constant 2 and the phone number, or returns
     * null when there is no SMS.
     */
    @Override
    public UtcTiming getSms() {
        SmsData sms = ((BarcodeData) this.target).sms;
        if (sms != null) {
            return new UtcTiming(sms.message, 2, sms.phoneNumber);
        }
        return null;
    }

    @Override
    public WiFi getWifi() {
        WifiData wifi = ((BarcodeData) this.target).wifi;
        if (wifi != null) {
            return new WiFi(wifi.ssid, wifi.encryptionType, wifi.password);
        }
        return null;
    }

    /**
     * Copies contact data into ValueBundle form. A null contact gives null, a null name gives a
     * null name bundle, and null phone, email or address arrays give empty lists.
     */
    @Override
    public ValueBundle getContactInfo() {
        ContactInfoData contact = ((BarcodeData) this.target).contactInfo;
        if (contact == null) {
            return null;
        }
        PersonNameData name = contact.name;
        ValueBundle personName;
        if (name == null) {
            personName = null;
        } else {
            personName = new ValueBundle(name.formattedName, name.pronunciation, name.prefix, name.first, name.middle, name.last, name.suffix);
        }
        String organization = contact.organization;
        String title = contact.title;
        PhoneData[] phoneData = contact.phones;
        ArrayList phones = new ArrayList<>();
        // Null entries inside each array are skipped, so list sizes can be smaller than the
        // arrays.
        if (phoneData != null) {
            for (int phoneIndex = 0; phoneIndex < phoneData.length; phoneIndex++) {
                PhoneData phone = phoneData[phoneIndex];
                if (phone != null) {
                    phones.add(new Phone(phone.number, phone.type));
                }
            }
        }
        EmailData[] emailData = contact.emails;
        int addressIndex = 0;
        ArrayList emails = new ArrayList<>();
        if (emailData != null) {
            for (int emailIndex = 0; emailIndex < emailData.length; emailIndex++) {
                EmailData email = emailData[emailIndex];
                if (email != null) {
                    emails.add(new Email(email.address, email.type, email.subject, email.body));
                }
            }
        }
        String[] urlData = contact.urls;
        // A present URL array is wrapped by Arrays.asList, so this list is fixed-size and backed
        // by the contact's array rather than being a copy.
        List urls = urlData != null ? Arrays.asList(urlData) : new ArrayList<>();
        AddressData[] addressData = contact.addresses;
        ArrayList addresses = new ArrayList<>();
        if (addressData != null) {
            for (; addressIndex < addressData.length; addressIndex++) {
                AddressData address = addressData[addressIndex];
                if (address != null) {
                    addresses.add(new Address(address.type, address.addressLines));
                }
            }
        }
        return new ValueBundle(personName, organization, title, phones, emails, urls, addresses);
    }

    @Override
    public Phone getPhone() {
        PhoneData phone = ((BarcodeData) this.target).phone;
        if (phone != null) {
            return new Phone(phone.number, phone.type);
        }
        return null;
    }

    /**
     * Builds a UtcTiming from the URL's title, the constant 3 and the URL string, or returns null.
     */
    @Override
    public UtcTiming getUrl() {
        UrlData url = ((BarcodeData) this.target).url;
        if (url != null) {
            return new UtcTiming(url.title, 3, url.url);
        }
        return null;
    }

    @Override
    public DriverLicense getDriverLicense() {
        DriverLicenseData license = ((BarcodeData) this.target).driverLicense;
        if (license == null) {
            return null;
        }
        return new DriverLicense(license.documentType, license.firstName, license.middleName, license.lastName, license.gender, license.addressStreet, license.addressCity, license.addressState, license.addressZip, license.licenseNumber, license.issueDate, license.expiryDate, license.birthDate, license.issuingCountry);
    }

    @Override
    public String getDisplayValue() {
        return ((BarcodeData) this.target).displayValue;
    }

    /**
     * Returns the smallest rectangle enclosing the corner points. For example, points (1,5), (4,2)
     * and (3,8) give Rect(1, 2, 4, 8). Null points give null, and an empty array returns the
     * untouched MAX/MIN start values.
     */
    @Override
    public Rect getBoundingBox() {
        BarcodeData barcode = (BarcodeData) this.target;
        if (barcode.cornerPoints != null) {
            int index = 0;
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            while (true) {
                Point[] points = barcode.cornerPoints;
                if (index >= points.length) {
                    return new Rect(left, top, right, bottom);
                }
                Point point = points[index];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
                index++;
            }
        }
        return null;
    }

    @Override
    public byte[] getRawBytes() {
        return ((BarcodeData) this.target).rawBytes;
    }

    /**
     * Answers a method channel call based on classId. Id 10 handles the platform messages, while
     * every other id handles the three handwriting methods. Unrecognized method names get
     * notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // choice starts at 2 and is shared by both branches. For orientations it is the value left
        // for mask 11, and in the handwriting switch it is the value kept by
        // "Scribe.isStylusHandwritingAvailable".
        int choice = 2;
        boolean available = true;
        boolean hasText = false;
        switch (this.classId) {
            case 10:
                {
                    i0_2 platformHandler = (i0_2) this.target;
                    // When Z is null the method returns without calling result at all.
                    if (platformHandler.Z != null) {
                        Object arguments = call.arguments;
                        try {
                            switch (call.method) {
                                case "SystemNavigator.setFrameworkHandlesBack":
                                    {
                                        // The argument must be a Boolean; the back setting is
                                        // applied only if the plugin's delegate is set, but
                                        // success is sent either way.
                                        boolean handlesBack = (Boolean) arguments;
                                        PlatformPluginDelegate delegate = (PlatformPluginDelegate) ((androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin).delegate;
                                        if (delegate != null) {
                                            delegate.setFrameworkHandlesBack(handlesBack);
                                        }
                                        ((ChannelResult) result).success(null);
                                        return;
                                    }
                                case "Share.invoke":
                                    {
                                        // Opens a system chooser for a plain-text SEND intent that
                                        // carries the argument string.
                                        String text = (String) arguments;
                                        androidx.core.app.PlatformPlugin plugin = (androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin;
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.SEND");
                                        intent.setType("text/plain");
                                        intent.putExtra("android.intent.extra.TEXT", text);
                                        ((Activity) plugin.activity).startActivity(Intent.createChooser(intent, null));
                                        ((ChannelResult) result).success(null);
                                        return;
                                    }
                                case "SystemNavigator.pop":
                                    {
                                        // Activities that provide a back dispatcher get a back
                                        // press, so their own back handling runs; any other
                                        // activity is finished.
                                        Activity activity = (Activity) ((androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin).activity;
                                        if (activity instanceof BackPressedActivity) {
                                            ((BackPressedActivity) activity).getBackDispatcher().onBackPressed();
                                        } else {
                                            activity.finish();
                                        }
                                        ((ChannelResult) result).success(null);
                                        return;
                                    }
                                case "Clipboard.setData":
                                    {
                                        // Reads the "text" field of the JSON argument; a
                                        // JSONException here is caught by the outer handler and
                                        // reported as a JSON error.
                                        String text = ((JSONObject) arguments).getString("text");
                                        ((ClipboardManager) ((Activity) ((androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin).activity)
                                                .getSystemService("clipboard"))
                                                .setPrimaryClip(ClipData.newPlainText("text label?", text));
                                        ((ChannelResult) result).success(null);
                                        return;
                                    }
                                case "SystemChrome.setSystemUIChangeListener":
                                    {
                                        androidx.core.app.PlatformPlugin plugin = (androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin;
                                        View decorView = ((Activity) plugin.activity).getWindow().getDecorView();
                                        decorView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.SystemUiChangeListener(plugin,
                                                decorView));
                                        ((ChannelResult) result).success(null);
                                        return;
                                    }
                                case "SystemChrome.setApplicationSwitcherDescription":
                                    try {
                                        JSONObject description = (JSONObject) arguments;
                                        int color = description.getInt("primaryColor");
                                        // A nonzero color is forced to full opacity, so 0x123456
                                        // becomes 0xFF123456; zero stays zero.
                                        if (color != 0) {
                                            color |= 0xff000000;
                                        }
                                        String label = description.getString("label");
                                        Activity activity = (Activity) ((androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin).activity;
                                        // Below Android P the TaskDescription constructor is used
                                        // with a null icon; newer versions go through the helper
                                        // with the color and label.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                            activity.setTaskDescription(new ActivityManager.TaskDescription(label,
                                                    null, color));
                                        } else {
                                            activity.setTaskDescription(android.support.v4.media.session.TaskDescriptionHelper.createTaskDescription(color,
                                                    label));
                                        }
                                        ((ChannelResult) result).success(null);
                                        return;
                                    } catch (JSONException e) {
                                        ((ChannelResult) result).error("error", e.getMessage(), null);
                                        return;
                                    }
                                case "HapticFeedback.vibrate":
                                    try {
                                        HapticFeedbackType feedbackType = HapticFeedbackType.fromValue((String) arguments);
                                        ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).vibrateHapticFeedback(feedbackType);
                                        ((ChannelResult) result).success(null);
                                        return;
                                    } catch (NoSuchFieldException e) {
                                        ((ChannelResult) result).error("error", e.getMessage(), null);
                                        return;
                                    }
                                case "SystemSound.play":
                                    try {
                                        SoundType soundType = SoundType.fromValue((String) arguments);
                                        androidx.core.app.PlatformPlugin plugin = (androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin;
                                        if (soundType == SoundType.CLICK) {
                                            ((Activity) plugin.activity).getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
                                        }
                                        ((ChannelResult) result).success(null);
                                        return;
                                    } catch (NoSuchFieldException e) {
                                        ((ChannelResult) result).error("error", e.getMessage(), null);
                                        return;
                                    }
                                case "SystemChrome.restoreSystemUIOverlays":
                                    ((androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin).restoreSystemUiOverlays();
                                    ((ChannelResult) result).success(null);
                                    return;
                                case "Clipboard.hasStrings":
                                    {
                                        ClipboardManager clipboard = (ClipboardManager) ((Activity) ((androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin).activity)
                                                .getSystemService("clipboard");
                                        // hasText stays false unless a primary clip exists and its
                                        // description has a text MIME type. The reply is a JSON
                                        // object with a "value" field.
                                        if (clipboard.hasPrimaryClip()) {
                                            ClipDescription primaryClipDescription = clipboard.getPrimaryClipDescription();
                                            if (primaryClipDescription != null) {
                                                hasText = primaryClipDescription.hasMimeType("text/*");
                                            }
                                        }
                                        JSONObject response = new JSONObject();
                                        response.put("value", hasText);
                                        ((ChannelResult) result).success(response);
                                        return;
                                    }
                                case "SystemChrome.setEnabledSystemUIMode":
                                    try {
                                        // Maps the parsed mode's ordinal: 0 gives LEAN_BACK, 1
                                        // IMMERSIVE, 2 IMMERSIVE_STICKY, and any other ordinal
                                        // gives EDGE_TO_EDGE.
                                        int ordinal = SystemUiMode.fromValue((String) arguments).ordinal();
                                        SystemUiMode mode = ordinal != 0
                                                ? ordinal != 1
                                                ? ordinal != 2
                                                ? ordinal != 3 ? SystemUiMode.EDGE_TO_EDGE : SystemUiMode.EDGE_TO_EDGE
                                                : SystemUiMode.IMMERSIVE_STICKY : SystemUiMode.IMMERSIVE : SystemUiMode.LEAN_BACK;
                                        ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).showSystemUiMode(mode);
                                        ((ChannelResult) result).success(null);
                                        return;
                                    } catch (NoSuchFieldException e) {
                                        ((ChannelResult) result).error("error", e.getMessage(), null);
                                        return;
                                    }
                                case "SystemChrome.setSystemUIOverlayStyle":
                                    try {
                                        ValueBundle style = i0_2.decodeSystemUiOverlayStyle(platformHandler, (JSONObject) arguments);
                                        ((androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin).setSystemUiOverlayStyle(style);
                                        ((ChannelResult) result).success(null);
                                        return;
                                    } catch (JSONException | NoSuchFieldException e) {
                                        ((ChannelResult) result).error("error", e.getMessage(), null);
                                        return;
                                    }
                                case "Clipboard.getData":
                                    {
                                        // A null argument means no format is requested and null is
                                        // passed on; an unknown name returns an error naming that
                                        // format.
                                        String formatName = (String) arguments;
                                        ClipboardContentFormat format;
                                        if (formatName != null) {
                                            try {
                                                format = ClipboardContentFormat.fromValue(formatName);
                                            } catch (NoSuchFieldException e) {
                                                ((ChannelResult) result).error("error", "No such clipboard content format: ".concat(formatName), null);
                                                return;
                                            }
                                        } else {
                                            format = null;
                                        }
                                        CharSequence sequence = ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).getClipboardData(format);
                                        if (sequence != null) {
                                            JSONObject response = new JSONObject();
                                            response.put("text", sequence);
                                            ((ChannelResult) result).success(response);
                                            return;
                                        }
                                        ((ChannelResult) result).success(null);
                                        return;
                                    }
                                case "SystemChrome.setEnabledSystemUIOverlays":
                                    try {
                                        ArrayList overlays = i0_2.decodeSystemUiOverlays(platformHandler, (JSONArray) arguments);
                                        ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).showSystemOverlays(overlays);
                                        ((ChannelResult) result).success(null);
                                        return;
                                    } catch (JSONException | NoSuchFieldException e) {
                                        ((ChannelResult) result).error("error", e.getMessage(), null);
                                        return;
                                    }
                                case "SystemChrome.setPreferredOrientations":
                                    try {
                                        JSONArray array = (JSONArray) arguments;
                                        // Each entry sets one bit: ordinal 0 sets 1, ordinal 1
                                        // sets 4, ordinal 2 sets 2 and ordinal 3 sets 8. firstMask
                                        // records the mask as it stood after the first entry.
                                        int orientationMask = 0;
                                        int firstMask = 0;
                                        for (int index = 0; index < array.length(); index++) {
                                            int ordinal = DeviceOrientation.fromValue(array.getString(index)).ordinal();
                                            if (ordinal != 0) {
                                                if (ordinal != 1) {
                                                    if (ordinal != 2) {
                                                        if (ordinal == 3) {
                                                            orientationMask |= 8;
                                                        }
                                                    } else {
                                                        orientationMask |= 2;
                                                    }
                                                } else {
                                                    orientationMask |= 4;
                                                }
                                            } else {
                                                orientationMask |= 1;
                                            }
                                            // firstMask is set after the first entry, so it holds
                                            // only that entry's bit and later entries never change
                                            // it.
                                            if (firstMask == 0) {
                                                firstMask = orientationMask;
                                            }
                                        }
                                        // map the orientation mask to an ActivityInfo screen orientation
                                        if (orientationMask != 0) {
                                            // A single bit maps straight to an orientation, and
                                            // mask 1 falls to the default portrait. For mixed
                                            // masks the first entry decides: ordinals 1 then 3
                                            // give mask 12 with firstMask 4, so REVERSE_PORTRAIT
                                            // is chosen. An empty array leaves mask 0 and
                                            // UNSPECIFIED.
                                            switch (orientationMask) {
                                                case 2:
                                                    choice = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                                    break;
                                                case 3:
                                                case 6:
                                                case 7:
                                                case 9:
                                                case 12:
                                                case 13:
                                                case 14:
                                                    // firstMask 2, 4 and 8 choose landscape, reverse
                                                    // portrait and reverse landscape; firstMask 1 falls
                                                    // through to portrait.
                                                    if (firstMask != 2) {
                                                        if (firstMask != 4) {
                                                            if (firstMask != 8) {
                                                                choice = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                                                break;
                                                            }
                                                            choice = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                                                            break;
                                                        }
                                                        choice = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                                                        break;
                                                    }
                                                    choice = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                                    break;
                                                case 4:
                                                    choice = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                                                    break;
                                                case 5:
                                                    choice = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
                                                    break;
                                                case 8:
                                                    choice = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                                                    break;
                                                case 10:
                                                    choice = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
                                                    break;
                                                // Mask 11 leaves choice at its initial value of 2,
                                                // SCREEN_ORIENTATION_USER.
                                                case 11:
                                                    break;
                                                case 15:
                                                    choice = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
                                                    break;
                                                default:
                                                    choice = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                                    break;
                                            }
                                        } else {
                                            // Reached when the array is empty, so no orientation
                                            // is requested.
                                            choice = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                                        }
                                        ((Activity) ((androidx.core.app.PlatformPlugin) ((io.flutter.plugin.platform.PlatformMessageHandler) platformHandler.Z).plugin).activity)
                                                .setRequestedOrientation(choice);
                                        ((ChannelResult) result).success(null);
                                        return;
                                    } catch (JSONException | NoSuchFieldException e) {
                                        ((ChannelResult) result).error("error", e.getMessage(), null);
                                        return;
                                    }
                                default:
                                    break;
                            }
                            ((ChannelResult) result).notImplemented();
                        } catch (JSONException e) {
                            ((ChannelResult) result).error("error", "JSON error: " + e.getMessage(), null);
                        }
                    }
                    return;
                }
            default:
                {
                    // Handwriting role: target is a TargetAdapter whose inner target is a
                    // ChannelDelegate holding an InputMethodManager first and a View second. When
                    // the inner target is null, no reply is sent.
                    TargetAdapter wrapper = (TargetAdapter) this.target;
                    if (wrapper.target != null) {
                        // Maps the method name to 0, 1 or 2; any other name gets -1, which leads
                        // to notImplemented.
                        switch (call.method) {
                            case "Scribe.isFeatureAvailable":
                                choice = 0;
                                break;
                            case "Scribe.startStylusHandwriting":
                                choice = 1;
                                break;
                            case "Scribe.isStylusHandwritingAvailable":
                                break;
                            default:
                                choice = -1;
                                break;
                        }
                        switch (choice) {
                            case 0:
                                try {
                                    ChannelDelegate delegate = (ChannelDelegate) wrapper.target;
                                    // available starts true and becomes false below API 34 or when
                                    // the manager reports no handwriting support.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        if (!((InputMethodManager) delegate.first).isStylusHandwritingAvailable()) {
                                            available = false;
                                        }
                                    } else {
                                        available = false;
                                    }
                                    ((ChannelResult) result).success(available);
                                    break;
                                } catch (IllegalStateException e) {
                                    ((ChannelResult) result).error("error", e.getMessage(), null);
                                    break;
                                }
                            case 1:
                                // Starting handwriting needs API 33, and the request is made on
                                // the view stored in the delegate's second slot.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                    ((ChannelResult) result).error("error", "Requires API level 33 or higher.", null);
                                    break;
                                }
                                try {
                                    ChannelDelegate delegate = (ChannelDelegate) wrapper.target;
                                    ((InputMethodManager) delegate.first).startStylusHandwriting((View) delegate.second);
                                    ((ChannelResult) result).success(null);
                                    break;
                                } catch (IllegalStateException e) {
                                    ((ChannelResult) result).error("error", e.getMessage(), null);
                                    break;
                                }
                            case 2:
                                // The availability query needs API 34; below that an error is
                                // returned instead of false, unlike "Scribe.isFeatureAvailable".
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    ((ChannelResult) result).error("error", "Requires API level 34 or higher.", null);
                                    break;
                                }
                                try {
                                    ((ChannelResult) result).success(((InputMethodManager) ((ChannelDelegate) wrapper.target).first)
                                            .isStylusHandwritingAvailable());
                                    break;
                                } catch (IllegalStateException e) {
                                    ((ChannelResult) result).error("error", e.getMessage(), null);
                                    break;
                                }
                            default:
                                ((ChannelResult) result).notImplemented();
                                break;
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public String getRawValue() {
        return ((BarcodeData) this.target).rawValue;
    }

    /**
     * Builds a ValueBundle of the event's text fields and its start and end times. Each time
     * becomes null when missing, or otherwise a CalendarDateTime built from its raw value and
     * false.
     */
    @Override
    public ValueBundle getCalendarEvent() {
        CalendarEventData event = ((BarcodeData) this.target).calendarEvent;
        if (event == null) {
            return null;
        }
        CalendarDateTimeData start;
        CalendarDateTimeData end;
        return new ValueBundle(event.summary, event.description, event.location, event.organizer, event.status, (start = event.start) == null ? null : new CalendarDateTime(start.rawValue, false),
                (end = event.end) != null ? new CalendarDateTime(end.rawValue, false) : null);
    }

    @Override
    public int getValueType() {
        return ((BarcodeData) this.target).valueType;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) this.target).cornerPoints;
    }

    @Override
    public Email getEmail() {
        EmailData email = ((BarcodeData) this.target).email;
        if (email != null) {
            return new Email(email.address, email.type, email.subject, email.body);
        }
        return null;
    }

    /**
     * Builds a GeoPoint from latitude and longitude, or returns null when the barcode has none.
     */
    @Override
    public GeoPoint getGeoPoint() {
        GeoPointData geoPoint = ((BarcodeData) this.target).geoPoint;
        if (geoPoint != null) {
            return new GeoPoint(geoPoint.lat, geoPoint.lng);
        }
        return null;
    }

    /**
     * Used by getInstance: wraps the shared sign-in storage as target, with class id 0, and reads
     * the saved default account.
     */
    public ChannelHandler(Context context) {
        this.classId = 0;
        SignInStorage storage = SignInStorage.getInstance(context);
        this.target = storage;
        storage.getSavedDefaultAccount();
        // An empty or null account id skips the options lookup completely.
        String accountId = storage.retrieve("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            // The options key combines the fixed "googleSignInOptions" prefix with the account id;
            // the stored JSON is parsed only when present.
            String optionsJson = storage.retrieve(SignInStorage.buildKey("googleSignInOptions", accountId));
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.fromJson(optionsJson);
                } catch (JSONException e) {
                    // unreadable stored options are ignored
                }
            }
        }
    }

    public ChannelHandler(int classId) {
        this.classId = classId;
        // Only id 18 gets a heatmap builder; every other id leaves target null.
        switch (classId) {
            case 18:
                {
                    HeatmapBuilder builder = new HeatmapBuilder();
                    // These defaults already satisfy the setter checks: radius 20 is within 10 to
                    // 50, and opacity 0.7 is within [0, 1].
                    builder.radius = 20;
                    builder.gradient = Gradient.DEFAULT;
                    builder.opacity = 0.7;
                    builder.maxIntensity = 0.0;
                    this.target = builder;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Registers an i0_2 handler around this adapter on the "flutter/keyboard" channel with the
     * standard codec; target stays null.
     */
    public ChannelHandler(BinaryMessenger messenger) {
        this.classId = 9;
        i0_2 handler = new i0_2(this);
        new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
    }

    /**
     * Registers a MessageHandler around this adapter on the "flutter/spellcheck" channel with the
     * standard codec; target stays null.
     */
    public ChannelHandler(DartExecutor executor) {
        this.classId = 12;
        MessageHandler handler = new MessageHandler(11, this);
        new MethodChannel(executor, "flutter/spellcheck", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
    }

    /**
     * Holds a content info builder for the clip and source; build, setExtras, setFlags and
     * setLinkUri all act on it.
     */
    public ChannelHandler(ClipData clip, int source) {
        this.classId = 22;
        // Class id 22 marks the content builder role, so only build and the three content setters
        // fit this instance.
        this.target = ApiHelper.newContentInfoBuilder(clip, source);
    }
}
