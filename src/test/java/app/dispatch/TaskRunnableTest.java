/*
 * Tests TaskRunnable, whose int type selects what run() does with its two arguments. Each task is
 * run on the test thread, so its effects can be checked on the next line. Most collaborators are
 * anonymous subclasses, lambdas or proxies that append to the shared seen list, and the tests
 * compare that list in order. The RTSP tests share one client set up by rtsp() and fed by reply(),
 * and the client keeps session and CSeq state between responses, so their order matters.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import app.flutter.common.StandardMethodCodec;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.internal.i0_2;
import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Every callback appends here; JUnit's new instance per test keeps it empty at the start.
     */
    final List<Object> seen = new ArrayList<>();
    final j3.RtspClient client = new j3.RtspClient();

    /**
     * Runs the task synchronously, with no executor or looper involved.
     */
    static void run(int type, Object first, Object second) {
        new TaskRunnable(type, first, second).run();
    }

    // An RTSP client whose sender, listeners and writer record what they get; requests are their method.
    fe.a_2 rtsp() {
        client.sender = new j3.RtspClient.Sender() {
            // Each built request is just its method number, so seen shows which method the client
            // sent next.
            public Object buildRequest(int method, String session, Object headers, Uri uri) { return method; }
            public void send(Object request) { seen.add(request); }
            public void retryLastRequest() { }
        };
        client.sender.client = client;
        // Sequence numbers start at 3 for requests this client builds.
        client.sender.nextCSeq = 3;
        // Records the cause when there is one, otherwise the message, so errors can be checked as
        // exceptions.
        client.sessionListener = (message, cause) -> seen.add(cause != null ? cause : message);
        client.playbackListener = (startUs, timings) -> seen.add(startUs);
        client.writer = seen::add;
        client.userAgent = "ua";
        return new fe.a_2(null, client, 0, false);
    }

    void reply(fe.a_2 listener, int method, String... lines) {
        // Registers a pending request of the given method under CSeq 5, then runs type 22 on the
        // lines, so a response carrying "CSeq: 5" is matched to it.
        client.pendingRequests.put(5, new j3.RtspRequest(method, new j3.RtspHeaders(new TargetAdapter("ua", 5, null))));
        run(22, listener, ImmutableList.copyOf(Arrays.asList(lines)));
    }

    @Test
    public void rtspResponsesDriveTheSession() {
        fe.a_2 listener = rtsp();
        // A response to method 4 listing OPTIONS and DESCRIBE leads the client to send request 2.
        reply(listener, 4, "RTSP/1.0 200 OK", "CSeq: 5", "Public: OPTIONS, DESCRIBE", "", "");
        assertEquals(List.of(2), seen);
        // "Session: abc;timeout=60" stores id "abc" and a 60 s timeout as 60000 ms; the next
        // request sent is 6.
        reply(listener, 10, "RTSP/1.0 200 OK", "CSeq: 5", "Session: abc;timeout=60", "Transport: RTP/AVP", "", "");
        assertEquals("abc", client.sessionId);
        assertEquals(60000, client.sessionTimeoutMs);
        assertEquals(6, seen.get(1));
        // This response starts keep-alive at a 30000 ms interval and tells the playback listener a
        // start of 0.
        reply(listener, 6, "RTSP/1.0 200 OK", "CSeq: 5", "", "");
        assertEquals(30000, client.keepAlive.interval);
        assertEquals(0L, seen.get(2));
        // A 461 to a request without Transport is an error for the client, not a crash.
        reply(listener, 6, "RTSP/1.0 461 Unsupported Transport", "CSeq: 5", "", "");
        // The 461 arrives at the session listener as an exception named "PLAY 461".
        assertEquals("PLAY 461", ((Exception) seen.get(3)).getMessage());
        // A request from the server is answered with 405 echoing user agent, its CSeq 7 and the
        // session id; the writer records the lines.
        run(22, listener, ImmutableList.copyOf(List.of("OPTIONS rtsp://h/s RTSP/1.0", "CSeq: 7", "", "")));
        assertEquals(List.of("RTSP/1.0 405 Method Not Allowed", "User-Agent: ua", "CSeq: 7", "Session: abc", "", ""), seen.get(4));
        // The next sequence number moves one past the server's CSeq 7, to 8.
        assertEquals(8, client.sender.nextCSeq);
    }

    @Test
    public void rtspSendWritesBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The constructor over a MessageWriter writes the bytes unchanged to the stream.
        new TaskRunnable(new j3.MessageWriter(out), new byte[] {1, 2}, null).run();
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());
    }

    class Recorder extends ad.AudioRecorder {
        int loops = 2;
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 16000, 1);
        yc.AudioEncoder encoder = new yc.AudioEncoder() {
            public void start() { seen.add("encoding"); }
            public void encode(byte[] data) { }
        };

        public Factory codecFactory() {
            // The factory reads the encoder and format fields at call time, so changing them below
            // changes the next run.
            return (config, recorder) -> {
                Setup setup = new Setup();
                setup.encoder = encoder;
                setup.format = format;
                return setup;
            };
        }

        /**
         * True twice, then false: loops goes 2 → 1 → 0, giving two passes of the capture loop.
         */
        public boolean isRecording() { return loops-- > 0; }
        public void onStarted() { seen.add(source != null ? "started" : "no source"); }
        /**
         * Records "released" when a source is passed after this.source was cleared, "encoder
         * released" when only an encoder is passed, and "kept" otherwise.
         */
        public void release(uc.AudioSource source, yc.AudioEncoder encoder) { seen.add(source != null && this.source == null ? "released" : encoder != null ? "encoder released" : "kept"); }
    }

    @Test
    public void audioCaptureLoop() {
        Recorder recorder = new Recorder();
        recorder.listener = new ad.AudioRecorder.Listener() {
            public void onError(Exception error) { seen.add(error); }
        };
        recorder.listener.events = seen::add;
        recorder.g = new Object();
        // Pause is set and two permits are released ahead, and the expected list has one PAUSE
        // event per loop pass.
        recorder.paused.set(true);
        recorder.pauseSemaphore.release(2);
        CountDownLatch latch = new CountDownLatch(1);
        run(4, recorder, latch);
        assertEquals(List.of("encoding", "started", uc.RecordState.PAUSE, uc.RecordState.PAUSE, "released"), seen);
        // The latch is counted down once the task finishes.
        assertEquals(0, latch.getCount());
        // Without an encoder, the run reports an exception through onError, at index 5.
        recorder.encoder = null;
        run(4, recorder, new CountDownLatch(1));
        assertTrue(seen.get(5) instanceof Exception);
        // A source that can't be made (no sample rate) still releases the encoder made before it.
        recorder.encoder = new Recorder().encoder;
        // A format with no sample rate makes source creation fail after the encoder exists, which
        // is why the last entry is "encoder released".
        recorder.format = new MediaFormat();
        run(4, recorder, new CountDownLatch(1));
        assertEquals("encoder released", seen.get(seen.size() - 1));
    }

    @Test
    public void recorderEventsReachSink() {
        fe.EventSink sink = new fe.EventSink() {
            public void success(Object event) { seen.add(event); }
            public void error(String code, String message, Object details) { seen.add(code + message); }
        };
        i0_2 bytes = new i0_2();
        bytes.Y = sink;
        a0.x1_2 holder = new a0.x1_2();
        holder.Y = sink;
        byte[] data = {1};
        // Type 7 passes the byte array itself to the sink.
        run(7, bytes, data);
        // Type 8 turns PAUSE into the event 1, and type 9 reports code "-1" with the exception's
        // message.
        run(8, holder, uc.RecordState.PAUSE);
        run(9, holder, new Exception("m"));
        holder.Y = null;
        // With the sink cleared, type 8 emits nothing.
        run(8, holder, uc.RecordState.STOP);
        assertEquals(List.of(data, 1, "-1m"), seen);
    }

    @Test
    public void imageAvailableToListener() {
        ClassLoader loader = getClass().getClassLoader();
        Object reader = Proxy.newProxyInstance(loader, new Class<?>[] {a0.AndroidImageReaderProxy.class}, (p, m, a) -> null);
        Object safeReader = Proxy.newProxyInstance(loader, new Class<?>[] {a0.SafeCloseImageReaderProxy.class}, (p, m, a) -> null);
        // Types 0 and 2 each hand their reader to the listener.
        run(0, reader, (androidx.camera.core.impl.OnImageAvailableListener) seen::add);
        run(2, safeReader, (androidx.camera.core.impl.OnImageAvailableListener) seen::add);
        assertSame(reader, seen.get(0));
        assertSame(safeReader, seen.get(1));
    }

    class Request extends a0.SurfaceRequest {
        Request(boolean d) {
            super(new Size(4, 3));
            this.d = d;
        }

        public void provideSurface(Surface surface, Executor executor, l1.Consumer listener) { seen.add(surface); }
    }

    @Test
    public void surfaceRequestToProvider() {
        Request request = new Request(false);
        // Type 3 gives the request to the provider.
        run(3, (a0.SurfaceProvider) seen::add, request);
        assertEquals(List.of(request), seen);
    }

    static l0.OpenGlRenderer renderer() {
        l0.OpenGlRenderer renderer = new l0.OpenGlRenderer() {
            public void registerOutputSurface(Surface output) { }
        };
        renderer.a = "display";
        // The renderer's thread is set to the test thread because every task here runs on it.
        renderer.glThread = Thread.currentThread();
        return renderer;
    }

    @Test
    public void glInputSurfaces() {
        j0.SurfaceProcessor processor = new j0.SurfaceProcessor() {
            public void onFrameAvailable(SurfaceTexture texture) { }
        };
        processor.renderer = renderer();
        // Runs GL work inline, so the whole request is handled within run().
        processor.glExecutor = Runnable::run;
        Request request = new Request(false);
        request.infoListener = seen::add;
        // Type 20 counts one input surface and sets the request's info executor to the GL
        // executor. The listener first receives the request's info, then the provided Surface.
        run(20, processor, request);
        assertEquals(1, processor.inputSurfaceCount);
        assertEquals(processor.glExecutor, request.infoExecutor);
        assertSame(request.info, seen.get(0));
        assertTrue(seen.get(1) instanceof Surface);
        k0.DualSurfaceProcessor dual = new k0.DualSurfaceProcessor() {
            public void onFrameAvailable(SurfaceTexture texture) { }
        };
        dual.renderer = renderer();
        // One request with each flag value: both are counted, and both fields are set.
        run(26, dual, new Request(true));
        run(26, dual, new Request(false));
        assertEquals(2, dual.inputSurfaceCount);
        assertNotNull(dual.f0);
        assertNotNull(dual.g0);
    }

    @Test
    public void glOutputSurfaces() {
        Surface surface = new Surface(new SurfaceTexture(1));
        j0.SurfaceOutput output = (executor, listener) -> surface;
        j0.SurfaceProcessor processor = new j0.SurfaceProcessor() {
            public void onFrameAvailable(SurfaceTexture texture) { }
        };
        processor.renderer = new l0.OpenGlRenderer() {
            public void registerOutputSurface(Surface out) { seen.add(out); }
        };
        // Type 19 gets the output's surface, registers it with the renderer and keeps it keyed by
        // the output.
        run(19, processor, output);
        assertEquals(List.of(surface), seen);
        assertSame(surface, processor.outputSurfaces.get(output));
    }

    @Test
    public void outputEventToConsumer() {
        j0.SurfaceOutput output = (executor, listener) -> null;
        // Type 21 passes the consumer an event that names the output.
        run(21, output, new AtomicReference<l1.Consumer>(seen::add));
        assertSame(output, ((a0.SurfaceOutputEvent) seen.get(0)).output);
    }

    @Test
    public void deferrableSurfaceTermination() {
        androidx.camera.core.impl.DeferrableSurface surface = new androidx.camera.core.impl.DeferrableSurface() {
            public void logCounts(int used, String message, int total) { seen.add(message); }
        };
        // A closed surface with normal termination only logs "Surface terminated".
        surface.close();
        run(5, surface, "trace");
        assertEquals(List.of("Surface terminated"), seen);
        CompletableFuture<Void> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IOException());
        surface.terminationFuture = failed;
        // A failed termination future becomes an IllegalArgumentException whose message ends with
        // the closed state and use count.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> run(5, surface, "trace"));
        assertTrue(error.getMessage().endsWith("[closed: true, use_count: 0] terminated with unexpected exception."));
    }

    @Test
    public void jobFinished() {
        JobInfoSchedulerService service = new JobInfoSchedulerService();
        // Type 6 marks the job finished without asking for reschedule.
        run(6, service, new JobParameters(null, "", 1, null, null, null, 0, false, false, false, null, null, null));
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void forwardOneValue() {
        run(10, (c1.TypefaceCallback) seen::add, Typeface.DEFAULT);
        run(25, (fe.q_2) seen::add, "v");
        // A null target for type 25 drops the value without throwing.
        run(25, null, "dropped");
        assertEquals(List.of(Typeface.DEFAULT, "v"), seen);
    }

    @Test
    public void signInHandOff() {
        SignInHubActivity activity = new SignInHubActivity();
        d.y manager = seen::add;
        activity.X = manager;
        // The manager passed matches the activity's X field, and it receives an object holding the
        // activity.
        run(11, activity, manager);
        assertSame(activity, ((d.g_2) seen.get(0)).activity);
    }

    class Session extends e3.b_2 {
        public void d(Uri uri) { seen.add(uri); }
        public void c(boolean done) { seen.add(done); }
    }

    @Test
    public void reloadByUri() {
        Session session = new Session();
        session.f0 = true;
        // Type 13 clears f0 on the session.
        run(13, session, Uri.EMPTY);
        assertFalse(session.f0);
        d3.k_2 connection = new d3.k_2();
        connection.Y = new d3.k_2.Sessions();
        connection.Y.a0.put("id", session);
        d3.q_2 owner = new d3.q_2();
        owner.Z = new i0_2();
        owner.Z.Y = connection;
        d3.j_2 key = new d3.j_2();
        key.j0 = "id";
        // Type 12 finds the session by the key's id through owner and connection.
        run(12, owner, key);
        // Between them, the two runs add the URI and then true.
        assertEquals(List.of(Uri.EMPTY, true), seen);
    }

    @Test
    public void rendererOneLiners() {
        androidx.camera.core.impl.c1_2 node = new androidx.camera.core.impl.c1_2();
        node.b0 = (g3.l_2) () -> seen.add("i");
        node.a0 = new g3.f_2() {
            public void b() { seen.add("b"); }
        };
        // The nested task runs last, after "i" and "b".
        run(14, node, new TaskRunnable(25, (fe.q_2) seen::add, "r"));
        assertEquals(List.of("i", "b", "r"), seen);
        g3.q_2 holder = new g3.q_2() {
            public Object S(t.s_2 value, Object current, int flags) { return current; }
        };
        holder.u0 = "u";
        run(15, holder, new t.s_2());
        // Type 15 leaves u0's value, "u", in A0.
        assertEquals("u", holder.A0.get());
    }

    @Test
    public void registryBookkeeping() {
        gd.g_2 slot = new gd.g_2();
        slot.e = () -> seen.add("e");
        gd.f_2 record = new gd.f_2() {
            public Object a() { return "key"; }
        };
        record.b = () -> seen.add(slot.f == null ? "b first" : "b late");
        run(16, slot, record);
        // b runs while slot.f is still null, and e runs after it.
        assertEquals(List.of("b first", "e"), seen);
        gd.g_2 old = new gd.g_2();
        gd.i registry = new gd.i() {
            public void g(gd.g_2 s) { seen.add(s); }
        };
        registry.Y.add(old);
        registry.Z.add(slot);
        registry.d0.put("key", slot);
        // Type 17 drops the slot from Z and its key from d0, then passes the slot and the old
        // entry to g, in that order.
        run(17, registry, slot);
        assertTrue(registry.Z.isEmpty());
        assertFalse(registry.d0.containsKey("key"));
        assertEquals(List.of(slot, old), seen.subList(2, 4));
    }

    @Test
    public void mapTileRequestOverChannel() {
        fe.g_2 messenger = new fe.g_2() {
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                seen.add(channel);
                StandardMethodCodec.INSTANCE.decodeEnvelope(message, new app.flutter.common.Result() {
                    public void success(Object result) { seen.add(result); }
                    public void error(String code, String text, Object details) { }
                    public void notImplemented() { }
                });
            }

            public void setMessageHandler(String channel, BinaryMessageHandler handler) { }
        };
        a0.x1_2 controller = new a0.x1_2();
        // The ".0" suffix is appended to the channel name, as the name checked below shows.
        controller.Y = new fe.a_2(messenger, ".0", 0, false);
        controller.a0_3 = "overlay";
        io.flutter.plugins.googlemaps.h2_2 provider = new io.flutter.plugins.googlemaps.h2_2();
        provider.controller = controller;
        provider.zoom = 3;
        // Type 18 sends getTileOverlayTile with the overlay id first and zoom 3 as a long in third
        // place.
        run(18, provider, new io.flutter.plugins.googlemaps.r1_2());
        assertEquals("dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile.0", seen.get(0));
        List<?> args = (List<?>) seen.get(1);
        assertEquals("overlay", args.get(0));
        assertEquals(3L, args.get(2));
    }

    void compress(byte[] image, int format) {
        j6.CompressHandler handler = new j6.CompressHandler() {
            // Decodes any returned bytes into a Bitmap so its size can be checked; a null reply
            // stays null.
            public void reply(byte[] result) { seen.add(result == null ? null : android.graphics.BitmapFactory.decodeByteArray(result, 0, result.length)); }
        };
        handler.call = new j6.CompressHandler.Call();
        handler.call.arguments = Arrays.asList(image, 2, 1, 80, 90, false, format, false, 95);
        run(24, handler, org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void imageCompression() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // Format 1 replies with a 1×2 image from the 4×2 PNG; format 9 replies null.
        compress(png.toByteArray(), 1);
        compress(png.toByteArray(), 9);
        android.graphics.Bitmap out = (android.graphics.Bitmap) seen.get(0);
        assertEquals(Arrays.asList(1, 2, null), Arrays.asList(out.getWidth(), out.getHeight(), seen.get(1)));
    }

    @Test
    public void deleteNamedApp() {
        // Creating the named app is what the first delete removes; the second delete finds nothing
        // and fails with IllegalStateException.
        new sa.NamedApp("app");
        app.tasks.TaskCompletionSource deleted = new app.tasks.TaskCompletionSource();
        app.tasks.TaskCompletionSource missing = new app.tasks.TaskCompletionSource();
        run(28, "app", deleted);
        run(28, "app", missing);
        assertTrue(deleted.task.isSuccessful());
        assertTrue(missing.task.getException() instanceof IllegalStateException);
    }

    @Test
    public void backgroundMessageHandOff() {
        CountDownLatch latch = new CountDownLatch(2);
        run(29, new android.content.Intent(), latch);
        // An unlisted type such as 99 still counts the latch down, like type 29.
        run(99, new android.content.Intent(), latch);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void closePair() {
        // Type 1 closes both arguments in order; a null second one is skipped.
        run(1, (a0.q1_2) () -> seen.add("a"), (a0.q1_2) () -> seen.add("b"));
        run(1, (a0.q1_2) () -> seen.add("c"), null);
        assertEquals(List.of("a", "b", "c"), seen);
    }
}
