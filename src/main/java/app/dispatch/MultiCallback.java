/*
 * One listener class implements many callback interfaces and picks its behaviour by the kind
 * passed at construction, casting target to the type that kind expects. It bridges camera image
 * and surface events, caption SEI parsing, location and settings task results, Flutter method
 * calls and key-event replies, map snapshot results, future completers and event-store database
 * jobs. Interfaces with a single handler ignore kind; the others switch on it, and each default
 * branch covers every kind not listed. Pairing a kind with a target of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.provider.Settings;
import android.util.Log;

import com.waddini.MainActivity;

import app.camerafutures.AsyncTransform;
import app.channel.ChannelHandler;
import app.concurrent.PendingFuture;
import app.container.SeiConsumer;
import app.core.Threads;
import app.errors.ErrorCode;
import app.eventstore.SqliteEventStore;
import app.extractor.CaptionUtil;
import app.extractor.StreamMetadata;
import app.extractor.TimestampConverter;
import app.fused.LocationUpdater;
import app.function.Transform;
import app.futures.Completer;
import app.futures.Resolver;
import app.keyevents.PendingKeyEvent;
import app.keyhandling.KeyEventCallback;
import app.location.PositionCallback;
import app.mapping.Mapper;
import app.messaging.ServiceBinding;
import app.messaging.WakeLockHolder;
import app.messaging.WorkInitializer;
import app.metrics.ClientMetrics;
import app.metrics.DropReason;
import app.metricsbuilder.MetricsBuilder;
import app.metricsload.MetricsReader;
import app.flutter.common.MethodCall;
import app.flutter.common.MethodCallHandler;
import app.flutter.common.Result;
import app.plugin.MessageReply;
import app.processing.SettableOutput;
import app.processing.SurfaceOutputEntry;
import app.storage.crypto.CipherDispatcher;
import app.results.ReplyResult;
import app.settings.SettingsResponse;
import app.settings.SettingsStates;
import app.sync.CriticalSection;
import app.tasks.CompleteListener;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import app.tasks.Task;
import app.transport.TransportContext;
import app.ts.SeiReader;
import app.upload.Uploader;
import app.util.MathUtil;
import app.util.ParsableBytes;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallback
        implements SurfaceRequestHandler,
                androidx.camera.core.impl.OnImageAvailableListener,
                TimestampConverter,
                CriticalSection,
                SeiConsumer,
                SuccessListener,
                FailureListener,
                CompleteListener,
                MessageReply,
                MethodCallHandler,
                Resolver,
                AsyncTransform,
                Transform {
    /**
     * Fixed for the object's lifetime; each switch below reads it to pick a branch.
     */
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception exception) {
        PositionCallback callback = (PositionCallback) target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        // Every failure is reported as errorWhileAcquiringPosition, whatever the exception; the
        // exception itself is neither passed on nor logged.
        callback.onError(ErrorCode.errorWhileAcquiringPosition);
    }

    @Override
    public void consume(long timeUs, ParsableBytes data) {
        switch (kind) {
            case 9:
                // Kind 9 uses CaptionUtil.consume and every other kind uses consumeCcData; both
                // write to the reader's outputs.
                CaptionUtil.consume(timeUs, data, ((SeiReader) target).outputs);
                break;
            default:
                CaptionUtil.consumeCcData(timeUs, data, ((SeiReader) target).outputs);
                break;
        }
    }

    @Override
    public PendingFuture apply(Object input) {
        Mapper mapper = (Mapper) target;
        // The mapper's result is cast to PendingFuture, so a mapper returning another type fails
        // here with ClassCastException.
        return (PendingFuture) mapper.map(input);
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 12:
                LocationUpdater updater = (LocationUpdater) target;
                // The response is only cast, so a result of another type throws before updates are
                // requested with the request held on the updater.
                SettingsResponse settingsResponse = (SettingsResponse) result;
                updater.requestUpdates(updater.pendingRequest);
                break;
            default:
                ((PositionCallback) target).onPosition((Location) result);
                break;
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 4:
                {
                    SqliteEventStore store = (SqliteEventStore) target;
                    // The builder starts with an empty source list, empty namespace and no time
                    // window; the builder and map go to MetricsReader, which withCursor runs over
                    // the dropped-event rows.
                    MetricsBuilder builder = new MetricsBuilder();
                    builder.timeWindow = null;
                    builder.sourceMetrics = new ArrayList<>();
                    builder.globalMetrics = null;
                    builder.namespace = "";
                    HashMap map = new HashMap<>();
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    ClientMetrics metrics;
                    try {
                        metrics =
                                (ClientMetrics)
                                        SqliteEventStore.withCursor(
                                                database.rawQuery(
                                                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                                        new String[0]),
                                                new MetricsReader(store, map, builder, 4));
                        database.setTransactionSuccessful();
                    } finally {
                        // endTransaction commits only if setTransactionSuccessful ran, so an
                        // exception while reading rolls the transaction back.
                        database.endTransaction();
                    }
                    return metrics;
                }
            case 5:
                {
                    SqliteEventStore store = (SqliteEventStore) target;
                    // E.g. a clock time of 10,000 and cleanUpAge 3,000 give a cutoff of 7,000, so
                    // rows with timestamp_ms below 7,000 are counted and deleted.
                    long cutoff = store.clock.getTime() - store.config.cleanUpAge;
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    int deleted;
                    try {
                        String[] args = {String.valueOf(cutoff)};
                        Cursor cursor =
                                database.rawQuery(
                                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                        args);
                        try {
                            // Per-transport counts are recorded as MESSAGE_TOO_OLD before the
                            // delete, while the rows still exist to be counted.
                            while (cursor.moveToNext()) {
                                int count = cursor.getInt(0);
                                String transportName = cursor.getString(1);
                                store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                            }
                        } finally {
                            cursor.close();
                        }
                        deleted = database.delete("events", "timestamp_ms < ?", args);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Returns the number of rows delete removed, boxed to Integer.
                    return deleted;
                }
            case 6:
                {
                    SqliteEventStore store = (SqliteEventStore) ((Uploader) target).metricsStore;
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    try {
                        // Clearing the drop counters and stamping the upload time share one
                        // transaction, so both take effect or neither does.
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement(
                                        "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                                + store.clock.getTime())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    WorkInitializer initializer = (WorkInitializer) target;
                    // Schedules every TransportContext returned by CipherDispatcher(8), each with the
                    // same arguments.
                    for (TransportContext context :
                            (Iterable<TransportContext>)
                                    ((SqliteEventStore) initializer.store).loadAll(new CipherDispatcher(8))) {
                        ((WorkScheduler) initializer.scheduler).schedule(context, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 21:
                io.flutter.plugins.googlemaps.a0_2 mapResult =
                        (io.flutter.plugins.googlemaps.a0_2) target;
                // Kind 21 passes nothing on from a successful task, while kind 22 passes its
                // result; both hand a failure's exception to the same method.
                if (task.isSuccessful()) {
                    mapResult.e();
                } else {
                    mapResult.d(task.getException());
                }
                break;
            case 22:
                io.flutter.plugins.googlemaps.a0_2 valueResult =
                        (io.flutter.plugins.googlemaps.a0_2) target;
                if (task.isSuccessful()) {
                    valueResult.a(task.getResult());
                } else {
                    valueResult.d(task.getException());
                }
                break;
            case 11:
                notifyTaskSuccessOrFailure(task);
                break;
            case 24:
                // The wakeful intent is completed once the task ends, whether it succeeded or
                // failed.
                WakeLockHolder.completeWakefulIntent((Intent) target);
                break;
            case 25:
                ((ServiceBinding) target).completion.setResult(null);
                break;
            default:
                ScheduledFuture future = (ScheduledFuture) target;
                // Every other kind cancels the target future without interrupting it if running,
                // regardless of how the task ended.
                future.cancel(false);
                break;
        }
    }

    private void notifyTaskSuccessOrFailure(Task task) {
        ReplyResult result = (ReplyResult) ((ChannelHandler) target).target;
        // A failed task and a null response both report locationServicesDisabled. The result gets
        // exactly one call either way.
        if (!task.isSuccessful()) {
            ErrorCode error = ErrorCode.locationServicesDisabled;
            result.error(error.toString(), error.description(), null);
        } else {
            SettingsResponse locationSettingsResponse = (SettingsResponse) task.getResult();
            if (locationSettingsResponse != null) {
                SettingsStates states = locationSettingsResponse.result.states;
                // Services count as enabled if either GPS or network location is usable; missing
                // states give false rather than an error.
                boolean locationServicesEnabled =
                        states != null && (states.gpsUsable || states.networkUsable);
                result.success(locationServicesEnabled);
            } else {
                ErrorCode error = ErrorCode.locationServicesDisabled;
                result.error(error.toString(), error.description(), null);
            }
        }
    }

    @Override
    public Object attach(Completer completer) {
        switch (kind) {
            case 18:
                SettableOutput output = (SettableOutput) target;
                // The completer is kept on the target for later completion; the returned string
                // names the future, and for kind 18 it includes the output's hash code.
                output.completer = completer;
                return "SettableFuture hashCode: " + output.hashCode();
            default:
                SurfaceOutputEntry entry = (SurfaceOutputEntry) target;
                entry.closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public long toTargetTime(long timeUs) {
        StreamMetadata metadata = (StreamMetadata) target;
        // Converts microseconds to a sample position: timeUs * sampleRate / 1,000,000, passed to
        // MathUtil.constrain with bounds 0 and totalSamples - 1; e.g. 1,500,000 us at 44,100 Hz
        // gives 66,150.
        return MathUtil.constrain(
                (timeUs * metadata.sampleRate) / TimeUnit.SECONDS.toMicros(1),
                0L,
                metadata.totalSamples - 1L);
    }

    @Override
    public void onImageAvailable(androidx.camera.core.impl.ImageReaderProxy reader) {
        switch (kind) {
            case 1:
                MatchingImageReader imageReader = (MatchingImageReader) target;
                // imageCount is raised under the reader's lock, but acquireImages runs after that
                // lock is released.
                synchronized (imageReader.lock) {
                    imageReader.imageCount++;
                }
                imageReader.acquireImages(reader);
                return;
            default:
                try {
                    // Other kinds take any available image and close it at once, so no image stays
                    // held.
                    AutoCloseable image = reader.acquireLatestImage();
                    if (image != null) {
                        Threads.checkMainThread();
                        CameraLog.debug(
                                "CaptureNode",
                                "Discarding ImageProxy which was inadvertently acquired: " + image);
                        image.close();
                    }
                } catch (IllegalStateException e) {
                    // Ignored: nothing is discarded when no image can be taken.
                } catch (Exception e) {
                    // Any other exception, checked ones included, is rethrown unchanged rather
                    // than wrapped.
                    throw sneakyThrow(e);
                }
                return;
        }
    }

    @Override
    public void handleRequest(SurfaceRequest request) {
        SurfaceRequestHandler handler = (SurfaceRequestHandler) target;
        handler.handleRequest(request);
    }

    @Override
    public void reply(Object message) {
        final PendingKeyEvent pendingEvent = (PendingKeyEvent) target;
        boolean isEventHandled = false;
        // A null message, or JSON without a boolean "handled", leaves isEventHandled false; the
        // callback is still told exactly once.
        if (message != null) {
            try {
                final JSONObject annotatedEvent = (JSONObject) message;
                isEventHandled = annotatedEvent.getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventCallback) pendingEvent.callback).onHandled(isEventHandled);
    }

    public void sendSnapshot(Bitmap bitmap) {
        io.flutter.plugins.googlemaps.a0_2 snapshotResult =
                (io.flutter.plugins.googlemaps.a0_2) target;
        // A null bitmap is reported as a FlutterError, and no data is sent.
        if (bitmap == null) {
            snapshotResult.b(
                    new io.flutter.plugins.googlemaps.FlutterError(
                            "Snapshot failure", "Unable to take snapshot", null));
            return;
        }
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect; the bitmap is recycled after encoding and
        // must not be used afterwards.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        final byte[] data = stream.toByteArray();
        bitmap.recycle();
        snapshotResult.a(data);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        MainActivity mainActivity = (MainActivity) target;
        // Only this method name gets a reply; any other call leaves result unanswered.
        if ("GET_DEVELOPMENT_SETTINGS_ENABLED".equals(call.method)) {
            // The three integer settings are joined as digits, e.g. values 1, 1 and 0 give "110".
            String settings =
                    ""
                            + Settings.Secure.getInt(
                                    mainActivity.getContentResolver(), "adb_enabled", 0)
                            + Settings.Secure.getInt(
                                    mainActivity.getContentResolver(), "adb_enabled", 0)
                            + Settings.Secure.getInt(
                                    mainActivity.getContentResolver(),
                                    "development_settings_enabled",
                                    0);
            ((ReplyResult) result).success(settings);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
