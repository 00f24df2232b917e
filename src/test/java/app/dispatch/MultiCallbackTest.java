/*
 * Drives MultiCallback, which takes an integer selector and a target object; the selector together
 * with the method called decides what it does with the target, from location and settings results
 * and task completions to event-store jobs, future completers, caption parsing, time conversion,
 * image handling, key-event replies and map snapshots. Most tests pass a Recorder that appends
 * each answer to the shared calls list, so the assertions compare that list with the expected
 * sequence. The event store runs on Robolectric's SQLite with a clock fixed at 10000 ms, which
 * lets the time-based cleanup and metrics windows be traced exactly.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.PowerManager;
import app.channel.ChannelHandler;
import app.errors.ErrorCode;
import app.eventstore.SqliteEventStore;
import app.eventstore.StoreConfig;
import app.extractor.StreamMetadata;
import app.flutter.common.MethodCall;
import app.metrics.ClientMetrics;
import app.metrics.DropReason;
import app.settings.SettingsResponse;
import app.settings.SettingsResult;
import app.settings.SettingsStates;
import app.tasks.TaskCompletionSource;
import app.util.ParsableBytes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Every answer the Recorder receives, in arrival order.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * The clock supplier always returns 10000, so every store operation sees that as the current
     * time; in cleanUpOldEvents the 3000 behaves as the age cutoff.
     */
    private final SqliteEventStore store = new SqliteEventStore(ctx, null, () -> 10000L, new StoreConfig(3000, 1 << 20));

    // Records every answer, for the result, sink and reply roles.
    class Recorder implements app.results.ReplyResult, io.flutter.plugins.googlemaps.a0_2, app.location.PositionCallback, extractor.TrackSink {
        public void success(Object r) { calls.add(r); }
        public void error(String code, String msg, Object details) { calls.add(code); }
        public void notImplemented() { calls.add("notImplemented"); }
        public void a(Object r) { calls.add(r); }
        public void b(Throwable e) { calls.add(e); }
        public void d(Throwable e) { calls.add(e); }
        public void e() { calls.add("e"); }
        public void onPosition(Location l) { calls.add(l); }
        public void onError(ErrorCode c) { calls.add(c); }
        /**
         * sampleData copies exactly length bytes from the current position and advances the
         * position, as a sink consuming its input would.
         */
        public void sampleData(ParsableBytes data, int length) { calls.add(Arrays.copyOfRange(data.data, data.position, data.position += length)); }
        public void sampleMetadata(long timeUs, int flags, int size, int offset) { calls.add(timeUs); }
    }

    private final Recorder rec = new Recorder();

    /**
     * Builds an already finished task: failed with e when e is given, otherwise successful with
     * result.
     */
    private static app.tasks.Task task(Object result, Exception e) {
        TaskCompletionSource source = new TaskCompletionSource();
        if (e != null) source.setException(e); else source.setResult(result);
        return source.task;
    }

    /**
     * Wraps settings states with the given GPS and network usability in the response type the
     * settings callbacks read.
     */
    private static SettingsResponse settings(boolean gps, boolean network) {
        SettingsResult result = new SettingsResult();
        result.states = new SettingsStates();
        result.states.gpsUsable = gps;
        result.states.networkUsable = network;
        return new SettingsResponse(result);
    }

    @Test
    public void lastKnownPosition() {
        Location loc = new Location("gps");
        // Selector 0 with a position callback forwards a found location and turns a failure into
        // errorWhileAcquiringPosition.
        new MultiCallback(0, rec).onSuccess(loc);
        new MultiCallback(0, rec).onFailure(new Exception());
        assertEquals(Arrays.asList(loc, ErrorCode.errorWhileAcquiringPosition), calls);
    }

    @Test
    public void settingsOkRequestsUpdates() {
        LocationManager manager = ctx.getSystemService(LocationManager.class);
        app.fused.LocationUpdater updater = new app.fused.LocationUpdater(manager, l -> {});
        updater.pendingRequest = new LocationRequest.Builder(1000).build();
        // With GPS usable, selector 12 requests updates from the fused provider using the pending
        // request, whose 1000 ms interval reaches the location manager; a result that is not a
        // settings response fails the cast.
        new MultiCallback(12, updater).onSuccess(settings(true, false));
        assertEquals(1000, shadowOf(manager).getLocationRequests(LocationManager.FUSED_PROVIDER).get(0).getIntervalMillis());
        assertThrows(ClassCastException.class, () -> new MultiCallback(12, updater).onSuccess("x"));
    }

    @Test
    public void locationServicesEnabled() {
        MultiCallback mc = new MultiCallback(11, new ChannelHandler(0, rec));
        // Selector 11 replies true when network is usable, false when neither provider is, and the
        // LOCATION_SERVICES_DISABLED error both for an empty result and for a failed task.
        mc.onComplete(task(settings(false, true), null));
        mc.onComplete(task(settings(false, false), null));
        mc.onComplete(task(null, null));
        mc.onComplete(task(null, new Exception()));
        assertEquals(Arrays.asList(true, false, "LOCATION_SERVICES_DISABLED", "LOCATION_SERVICES_DISABLED"), calls);
    }

    @Test
    public void mapTaskResults() {
        Exception e = new Exception();
        // Selector 21 answers with e() whatever the value; selector 22 forwards the value on
        // success and the exception on failure.
        new MultiCallback(21, rec).onComplete(task(1, null));
        new MultiCallback(22, rec).onComplete(task(2, null));
        new MultiCallback(22, rec).onComplete(task(null, e));
        assertEquals(Arrays.asList("e", 2, e), calls);
    }

    @Test
    public void messagingCompletions() {
        PowerManager.WakeLock lock = ctx.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        lock.acquire();
        app.messaging.WakeLockHolder.wakeLock = lock;
        // Selector 24 releases the static wake lock for an intent flagged as wakeful.
        new MultiCallback(24, new Intent().putExtra(app.messaging.WakeLockHolder.EXTRA_WAKEFUL_INTENT, true)).onComplete(null);
        assertFalse(lock.isHeld());
        app.messaging.ServiceBinding binding = new app.messaging.ServiceBinding();
        // Selector 25 completes the binding's completion task successfully.
        new MultiCallback(25, binding).onComplete(null);
        assertTrue(binding.completion.task.isSuccessful());
        ScheduledFuture future = Executors.newSingleThreadScheduledExecutor().schedule(() -> {}, 1, TimeUnit.HOURS);
        // Selector 0 with a scheduled future cancels it.
        new MultiCallback(0, future).onComplete(null);
        assertTrue(future.isCancelled());
    }

    @Test
    public void loadClientMetrics() {
        // Drops are summed per source and reason: source a gets 2 + 3 = 5 for CACHE_FULL and 1 for
        // MESSAGE_TOO_OLD, so two reasons, and b gets an entry of its own.
        store.recordDropped(2, DropReason.CACHE_FULL, "a");
        store.recordDropped(3, DropReason.CACHE_FULL, "a");
        store.recordDropped(1, DropReason.MESSAGE_TOO_OLD, "a");
        store.recordDropped(4, DropReason.SERVER_ERROR, "b");
        // Selector 4 loads the client metrics, whose window ends at the store clock's 10000 and
        // whose global cache size is non-zero.
        ClientMetrics m = (ClientMetrics) new MultiCallback(4, store).execute();
        assertEquals(2, m.sourceMetrics.size());
        app.metrics.SourceMetrics a = m.sourceMetrics.stream().filter(s -> s.logSource.equals("a")).findFirst().get();
        assertEquals(2, a.dropped.size());
        assertEquals(5, a.dropped.stream().filter(d -> d.reason == DropReason.CACHE_FULL).findFirst().get().count);
        assertEquals(10000, m.timeWindow.endMs);
        assertEquals("com.waddini", m.namespace);
        assertTrue(m.globalMetrics.currentCacheSizeBytes > 0);
    }

    /**
     * Inserts a bare row into the events table directly, bypassing the store's own write path, so
     * each test sets the context and timestamp itself.
     */
    private void event(long contextId, String transport, long timeMs) {
        ContentValues v = new ContentValues();
        v.put("context_id", contextId);
        v.put("transport_name", transport);
        v.put("timestamp_ms", timeMs);
        store.getDatabase().insert("events", null, v);
    }

    @Test
    public void cleanUpOldEvents() {
        // With now at 10000 and a 3000 ms limit the cutoff is 7000: rows at 5000 and 6999 are
        // older and deleted, the row at 7000 is kept, so the first cleanup returns 2 and the
        // repeat finds nothing.
        event(1, "t", 5000);
        event(1, "t", 6999);
        event(1, "t", 7000);
        assertEquals(2, new MultiCallback(5, store).execute());
        assertEquals(0, new MultiCallback(5, store).execute());
        // The deleted events appear afterwards as MESSAGE_TOO_OLD drops counted 2 for their
        // source.
        ClientMetrics m = (ClientMetrics) new MultiCallback(4, store).execute();
        assertEquals(2, m.sourceMetrics.get(0).dropped.get(0).count);
        assertEquals(DropReason.MESSAGE_TOO_OLD, m.sourceMetrics.get(0).dropped.get(0).reason);
    }

    @Test
    public void resetMetrics() {
        store.recordDropped(2, DropReason.CACHE_FULL, "a");
        // The last upload time is set to 1 so that the reset has to move it; after selector 6 runs
        // through the Uploader, the drop counts are gone and the next window starts at the clock's
        // 10000.
        store.getDatabase().execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms=1");
        assertNull(new MultiCallback(6, new app.upload.Uploader(store)).execute());
        ClientMetrics m = (ClientMetrics) new MultiCallback(4, store).execute();
        assertTrue(m.sourceMetrics.isEmpty());
        assertEquals(10000, m.timeWindow.startMs);
    }

    @Test
    public void rescheduleActiveContexts() {
        SQLiteDatabase db = store.getDatabase();
        // Three contexts, but only 1 and 2 have events; the initializer schedules two jobs, each
        // with attempt 1 and force false.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'x', 0), (2, 'y', 0), (3, 'idle', 0)");
        event(1, "t", 1);
        event(1, "t", 2);
        event(2, "t", 3);
        List<Object> scheduled = new ArrayList<>();
        WorkScheduler scheduler = (c, attempt, force) -> scheduled.add(attempt + " " + force);
        new MultiCallback(0, new app.messaging.WorkInitializer(store, scheduler)).execute();
        assertEquals(Arrays.asList("1 false", "1 false"), scheduled);
    }

    @Test
    public void futureResolvers() {
        app.futures.Completer c = new app.futures.Completer();
        app.processing.SettableOutput out = new app.processing.SettableOutput();
        // Selector 18 stores the completer in the SettableOutput and returns a debug tag naming
        // its hash code; selector 0 with a surface output entry stores it as the close completer.
        assertEquals("SettableFuture hashCode: " + out.hashCode(), new MultiCallback(18, out).attach(c));
        assertSame(c, out.completer);
        app.processing.SurfaceOutputEntry entry = new app.processing.SurfaceOutputEntry();
        assertEquals("SurfaceOutputImpl close future complete", new MultiCallback(0, entry).attach(c));
        assertSame(c, entry.closeCompleter);
    }

    private static ParsableBytes bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return new ParsableBytes(b);
    }

    @Test
    public void captionSeiConsumer() {
        // The Recorder is the reader's only track sink, so extracted caption bytes and sample
        // times land in calls.
        app.ts.SeiReader reader = new app.ts.SeiReader(new extractor.TrackSink[] {rec});
        // SEI type 4, size 13: ATSC country 181, provider 49, "GA94", user data 3, then one cc construct.
        new MultiCallback(9, reader).consume(7, bytes(4, 13, 181, 0, 49, 'G', 'A', '9', '4', 3, 0x41, 0xFF, 0xFC, 0x94, 0x20, 0x80));
        // The same message from another country carries no captions.
        new MultiCallback(9, reader).consume(8, bytes(4, 13, 180, 0, 49, 'G', 'A', '9', '4', 3, 0x41, 0xFF, 0xFC, 0x94, 0x20, 0x80));
        // Selector 0 consumes cc data directly: the 0x42 header yields the six following bytes
        // with time 9, while the 0x02 header in the next call yields nothing.
        new MultiCallback(0, reader).consume(9, bytes(0x42, 0xFF, 1, 2, 3, 4, 5, 6));
        new MultiCallback(0, reader).consume(10, bytes(0x02, 0xFF, 1, 2, 3));
        // Two samples are emitted, the GA94 message at time 7 and the direct data at time 9, each
        // as data followed by metadata, giving four calls.
        assertEquals(4, calls.size());
        assertArrayEquals(new byte[] {(byte) 0xFC, (byte) 0x94, 0x20}, (byte[]) calls.get(0));
        assertEquals(7L, calls.get(1));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, (byte[]) calls.get(2));
        assertEquals(9L, calls.get(3));
    }

    @Test
    public void timeToSampleClamped() {
        MultiCallback mc = new MultiCallback(0, new StreamMetadata(44100, 100000));
        // Microseconds times the 44100 rate over one million give the sample index, so 1500000
        // maps to 66150; results are clamped to 0 through 99999, one below the 100000 sample
        // count.
        assertEquals(66150, mc.toTargetTime(1500000));
        assertEquals(99999, mc.toTargetTime(10000000));
        assertEquals(0, mc.toTargetTime(-5));
    }

    @Test
    public void imageAvailableListener() {
        ImageProxy image = new CameraImage(null, new android.util.Size(1, 1), new app.camera.meta.InfoWrapper(new app.camera.info.ImmutableImageInfo(null, null, 5))) {
            public void close() { calls.add("closed"); }
        };
        ImageReader reader = new ImageReader(null) {
            public ImageProxy acquireLatestImage() { return image; }
        };
        MatchingImageReader matching = new MatchingImageReader();
        // Selector 1 queues the acquired image in the matching reader and leaves imageCount at 0.
        new MultiCallback(1, matching).onImageAvailable(reader);
        assertEquals(Arrays.asList(image), matching.pendingImages);
        assertEquals(0, matching.imageCount);
        // With a null target, selector 0 closes the acquired image at once; an
        // IllegalStateException from acquiring is swallowed, while an
        // UnsupportedOperationException propagates.
        new MultiCallback(0, null).onImageAvailable(reader);
        assertEquals(Arrays.asList("closed"), calls);
        new MultiCallback(0, null).onImageAvailable(new ImageReader(null) {
            public ImageProxy acquireLatestImage() { throw new IllegalStateException(); }
        });
        assertThrows(UnsupportedOperationException.class, () -> new MultiCallback(0, null).onImageAvailable(new ImageReader(null) {
            public ImageProxy acquireLatestImage() { throw new UnsupportedOperationException(); }
        }));
    }

    @Test
    public void asyncTransform() {
        app.concurrent.PendingFuture f = new app.concurrent.PendingFuture() {};
        // Selector 0 with a Mapper applies it to the input and returns the future it produces
        // unchanged.
        assertSame(f, new MultiCallback(0, (app.mapping.Mapper) in -> in == "in" ? f : null).apply("in"));
    }

    @Test
    public void surfaceRequestRelay() {
        SurfaceRequest request = new SurfaceRequest();
        // The request is handed straight to the handler.
        new MultiCallback(0, (SurfaceRequestHandler) calls::add).handleRequest(request);
        assertEquals(Arrays.asList(request), calls);
    }

    @Test
    public void keyEventReply() throws Exception {
        app.keyevents.PendingKeyEvent pending = new app.keyevents.PendingKeyEvent((app.keyhandling.KeyEventCallback) calls::add);
        // The callback gets the reply's handled flag, and false when the key is missing or the
        // reply is null.
        new MultiCallback(0, pending).reply(new JSONObject("{\"handled\":true}"));
        new MultiCallback(0, pending).reply(new JSONObject("{}"));
        new MultiCallback(0, pending).reply(null);
        assertEquals(Arrays.asList(true, false, false), calls);
    }

    @Test
    public void mapSnapshot() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The bitmap is sent as PNG bytes, byte 1 being the 'P' of the PNG signature, and is
        // recycled afterwards; a null bitmap yields the Snapshot failure error.
        new MultiCallback(0, rec).sendSnapshot(bitmap);
        byte[] png = (byte[]) calls.get(0);
        assertEquals('P', png[1]);
        assertTrue(bitmap.isRecycled());
        new MultiCallback(0, rec).sendSnapshot(null);
        assertEquals("Snapshot failure", ((io.flutter.plugins.googlemaps.FlutterError) calls.get(1)).code);
    }

    @Test
    public void otherMethodsGetNoReply() {
        // The answer itself is tested through MainActivity's channel (MainActivityTest).
        new MultiCallback(0, Robolectric.buildActivity(com.waddini.MainActivity.class).get()).onMethodCall(new MethodCall("other", null), rec);
        assertTrue(calls.isEmpty());
    }
}
