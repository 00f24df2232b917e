/*
 * Robolectric tests that drive DispatchTask through many constructor overloads: each test builds
 * the collaborators for one overload, calls run on the calling thread, and checks the effect that
 * can be seen afterwards. Most tests record callback arguments in the shared log list. JUnit 4
 * makes a fresh instance for each test method, so entries never carry over from one test to the
 * next. Other tests read fields of the collaborators, a result sink, or the event store instead.
 * The audio test sets two statics on AudioOutput itself before calling run, because run reads and
 * clears them.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import analytics.EventCollector;
import app.eventstore.SqliteEventStore;
import app.eventstore.StoreConfig;
import app.storage.crypto.CipherDispatcher;
import events.Header;
import audio.AudioOutput;
import backend.Backend;
import capture.Host2;
import com.google.common.collect.ImmutableList;
import emoji.FontCallback;
import fragments.FragmentHolder;
import fragments.TransitionCallback;
import futures.ResultSink;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import monitor.RequestTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import permissions.PermissionRequest;
import playback.Controller;
import playback.Session;
import preview.Host;
import preview.PickerRequest;
import priorities.Priority;
import remote.RemoteBackend;
import source.Fragment;
import streaming.Holder2;
import streaming.SessionController;
import streaming.SessionState;
import streaming.StreamState;
import streaming.Wrapper;
import app.tasks.TaskCompletionSource;
import tracking.Dispatcher;
import transport.Destination;
import transport.Event;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Each test appends what its callbacks receive here, so the expected list in the final assert
     * checks both the values and their order.
     */
    private final List<Object> log = new ArrayList<>();

    @Test
    public void schedulesEventThroughBackend() {
        // The store gets a clock that always returns 5; loadAll further down reads back what the
        // dispatches persisted.
        SqliteEventStore store = new SqliteEventStore(RuntimeEnvironment.getApplication(), null, () -> 5L,
                new StoreConfig(0, 0));
        Map<String, Backend> registry = new HashMap<>();
        // Only the name "cct" is registered, and its backend returns a new event that keeps the
        // original timestamp. The first dispatch therefore finds a backend, and the second, aimed
        // at "none", does not.
        registry.put("cct", (RemoteBackend) event -> new Event("decorated", event.eventMillis));
        // The scheduler callback records only its attempt argument. The expected list [1] means
        // one scheduling, with attempt 1, for the registered backend, and none for the unknown
        // destination.
        EventScheduler scheduler = new EventScheduler(registry, store, (c, attempt, force) -> log.add(attempt));
        Header header = new Header("cct", Priority.HIGHEST, new byte[] {1});
        new DispatchTask(scheduler, header, error -> { }, new Event("t", 7)).run();
        new DispatchTask(scheduler, new Destination("none"), error -> { }, new Event("t", 8)).run();
        assertEquals(Arrays.asList(1), log);
        // Reading back through a CipherDispatcher of kind 8 lists the persisted transport
        // contexts. Exactly one exists and it carries the header's HIGHEST priority, so the
        // dispatch to the unknown destination stored nothing.
        List contexts = (List) store.loadAll(new CipherDispatcher(8));
        assertEquals(Priority.HIGHEST, ((Header) contexts.get(0)).priority);
        assertEquals(1, contexts.size());
    }

    @Test
    public void endsViewTransition() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(container.getContext());
        // The holder's transition callback is the log's add method. A log holding only the holder
        // itself therefore shows that run ended the view transition through that callback.
        FragmentHolder holder = new FragmentHolder((TransitionCallback) log::add);
        new DispatchTask(container, view, holder, 1).run();
        assertEquals(Arrays.asList(holder), log);
    }

    @Test
    public void runsByHostActive() {
        Host host = new Host();
        host.active = true;
        // The active Host makes run call the first runnable, and the Host2 left with nothing set
        // makes it call the second, so the log reads frame then error.
        new DispatchTask(host, (Runnable) () -> log.add("frame"), (Runnable) () -> log.add("error"), 2).run();
        new DispatchTask(new Host2(), (Runnable) () -> log.add("frame"), (Runnable) () -> log.add("error"), 7).run();
        assertEquals(Arrays.asList("frame", "error"), log);
    }

    @Test
    public void delegateSetsOrFailsSink() throws Exception {
        Host host = new Host();
        // The delegate logs the request it receives. When the delegate returns normally, run
        // completes the sink with null, which get then returns.
        host.delegate = log::add;
        PermissionRequest request = new PermissionRequest();
        ResultSink sink = new ResultSink();
        new DispatchTask(host, request, sink).run();
        assertNull(sink.get());
        assertEquals(Arrays.asList(request), log);
        Host2 host2 = new Host2();
        // A delegate that throws makes run fail the sink, so get reports the failure as an
        // ExecutionException instead of returning a value.
        host2.delegate = r -> {
            throw new IllegalStateException("denied");
        };
        ResultSink failed = new ResultSink();
        new DispatchTask(host2, request, failed).run();
        assertThrows(ExecutionException.class, failed::get);
    }

    @Test
    public void handsRequestToPicker() {
        io.flutter.plugins.imagepicker.i picker = new io.flutter.plugins.imagepicker.i();
        PickerRequest request = new PickerRequest();
        Map.Entry entry = Map.entry("k", "v");
        // The identity asserts require run to pass on the very request and entry objects rather
        // than equal copies.
        new DispatchTask(picker, request, entry, 4).run();
        assertSame(request, picker.pendingRequest);
        assertSame(entry, picker.pendingEntry);
    }

    @Test
    public void registersStreamState() {
        SessionController controller = new SessionController();
        Wrapper wrapper = new Wrapper();
        // The wrapper's owner holds a StreamState bound to the controller, and the controller's
        // published map is what gets checked afterwards.
        wrapper.owner.state = new StreamState(controller);
        SessionState state = new SessionState();
        // The anonymous Holder2 supplies the session state and the id "id1". Run is expected to
        // rename the stream state to "live" and publish that state under "id1".
        new DispatchTask(wrapper, "live", new Holder2() {
            public SessionState getState() {
                return state;
            }

            public Object getId() {
                return "id1";
            }
        }, 5).run();
        assertEquals("live", ((StreamState) wrapper.owner.state).name);
        assertSame(state, controller.published.get("id1"));
    }

    @Test
    public void receiverTaskCompletedEvenOnThrow() {
        TaskCompletionSource task = new TaskCompletionSource();
        Intent intent = new Intent("x");
        // The receiver throws, yet the completion flag is still set afterwards. So run completes
        // the task even when the receiver fails, and it still lets the exception reach the caller.
        assertThrows(IllegalStateException.class, () -> new DispatchTask((receivers.Receiver) i -> {
            throw new IllegalStateException();
        }, intent, task, 8).run());
        assertTrue(task.task.complete);
    }

    @Test
    public void surfacePrepared() {
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession session) {}

            public void onConfigureFailed(CameraCaptureSession session) {}

            public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
                log.add(surface);
            }
        };
        Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
        // The session argument is null; only the surface is expected to reach onSurfacePrepared,
        // which logs it.
        new DispatchTask(new sessions.SessionCallbacks(callback), null, surface, 9).run();
        assertEquals(Arrays.asList(surface), log);
    }

    @Test
    public void requestDoneLeavesPending() {
        RequestTracker tracker = new RequestTracker();
        requests.FutureListener listener = new requests.FutureListener() {};
        tracker.pending.add(listener);
        // The listener is pending before run, and the pending set is empty after it, so the done
        // signal removes that listener.
        new DispatchTask(tracker, null, listener, 10).run();
        assertTrue(tracker.pending.isEmpty());
    }

    @Test
    public void updatesPeriodQueue() {
        // The controller answers "timeline", and the tracker is expected to store this as its
        // timeline.
        EventCollector collector = new EventCollector((Controller) () -> "timeline");
        Fragment first = new Fragment();
        Fragment reading = new Fragment();
        // The builder holds two periods with first at the front. Run should give the tracker a
        // queue of size 2, make first both the playing and the current period, and put reading in
        // the reading slot.
        ImmutableList.Builder<Object> builder = ImmutableList.builderWithExpectedSize(4).add(first).add(new Fragment());
        new DispatchTask(new Session(collector), builder, reading, 11).run();
        Dispatcher d = collector.tracker;
        assertEquals(2, ((List) d.queue).size());
        assertSame(first, d.playing);
        assertSame(reading, d.readingPeriod);
        assertSame(first, d.current);
        assertEquals("timeline", d.timeline);
    }

    @Test
    public void emojiFontWithoutProviderFails() {
        // This is a single-thread pool with a one-second keep-alive. Its shutdown state at the end
        // shows that run stops the executor after reporting the failure.
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        FontCallback callback = new FontCallback() {
            public void onLoaded(Object font) {}

            public void onFailed(Throwable throwable) {
                log.add(throwable.getMessage());
            }
        };
        new DispatchTask(new io.flutter.plugins.imagepicker.n_2(RuntimeEnvironment.getApplication()),
                callback, executor, 12).run();
        // The callback receives exactly one failure, and its message arrives unchanged.
        assertEquals(Arrays.asList("EmojiCompat font provider not available on this device."), log);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void releasesAudioTrack() {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
        // Both statics are set before run: a pending release count of 1 and a fresh release
        // executor. The executor is also kept in a local, because run is expected to set the
        // static to null.
        AudioOutput.pendingReleaseCount = 1;
        AudioOutput.releaseExecutor = Executors.newSingleThreadExecutor();
        java.util.concurrent.ExecutorService executor = AudioOutput.releaseExecutor;
        // The handler posts the completion to the main looper, so the callback only runs once that
        // looper is idled.
        new DispatchTask(track, new Handler(Looper.getMainLooper()), (media.Callback2) () -> log.add("released"), -1)
                .run();
        // Without idling the main looper, the posted callback would not have run and the log would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        // Besides releasing the track and reporting on the main thread, run shuts down the shared
        // release executor and clears its static field, starting here from one pending release.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertEquals(Arrays.asList("released"), log);
        assertTrue(executor.isShutdown());
        assertNull(AudioOutput.releaseExecutor);
    }
}
