/*
 * Drives DispatchTask, a Runnable whose behaviour depends on the int passed first (values from 0
 * to 11 appear here) or on which constructor is used, through each of its branches. Every test
 * builds the collaborators that branch needs, calls run() directly on the test thread, and checks
 * side effects on those objects, on the seen list, or on the main looper after idling it. Tasks
 * come from TaskCompletionSource, and several branches forward one task's outcome into another
 * task or a listener.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import app.api.*;
import app.availability.ConnectionResult;
import app.availability.ErrorChecker;
import app.barcode.Detector;
import app.cache.TypeCache;
import app.channel.ChannelState;
import app.common.ScannerOptions;
import app.concurrent.SequentialExecutor;
import app.concurrent.WorkerState;
import app.function.Acceptor;
import app.ipc.IpcClient;
import app.ipc.IpcRequest;
import app.loader.ObserverState;
import app.loader.ObserverTask;
import app.proto.EventRecord;
import app.support.CleanupRef;
import app.tasks.*;
import app.widget.DragHelper;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.*;
import java.util.concurrent.*;
import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;
import me.carda.awesome_notifications.core.threads.NotificationThread;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import widget.LogEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * list; listeners and the main-looper handler append to it.
     */
    final List<Object> seen = new ArrayList<>();

    /**
     * Returns a task that has already succeeded with the given value, to use as a finished
     * antecedent.
     */
    static TaskImpl done(Object value) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(value);
        return source.task;
    }

    @Test
    public void futureProgressReachesListener() {
        // Kind 0 reads the wrapped future's result: 0.5 is not passed on but busy ends up cleared,
        // 1.5 is stored as progress and sent to the listener, a FailureResult delivers its
        // exception, and null reports that the future was not done.
        ProgressState state = new ProgressState();
        ProgressTask task = new ProgressTask(state, 1, "key", seen::add);
        FutureWrapper future = new FutureWrapper();
        DispatchTask callback = new DispatchTask(0, future, task);
        future.result = 0.5f;
        state.busy.set(true);
        callback.run();
        assertTrue(seen.isEmpty());
        assertFalse(state.busy.get());
        future.result = 1.5f;
        callback.run();
        assertEquals(1.5f, state.progress, 0f);
        assertEquals(List.of(1.5f), seen);
        IOException error = new IOException();
        future.result = new FailureResult(error);
        callback.run();
        assertSame(error, seen.get(1));
        future.result = null;
        callback.run();
        assertTrue(((Throwable) seen.get(2)).getMessage().startsWith("Future was expected to be done: "));
        assertEquals("DispatchTask{" + task + "}", callback.toString());
    }

    /**
     * Background work steered by fields: doInBackground throws error when it is set, onPostExecute
     * prefixes "post ", and whenComplete records the exception or the result and then throws
     * completionError if that is set.
     */
    static class Work extends NotificationThread {
        Exception error;
        AwesomeNotificationsException completionError;
        final List<Object> completions = new ArrayList<>();

        public Object doInBackground() throws Exception {
            if (error != null) {
                throw error;
            }
            return "v";
        }

        public Object onPostExecute(Object result) { return "post " + result; }

        public void whenComplete(Object result, AwesomeNotificationsException e) throws AwesomeNotificationsException {
            completions.add(e != null ? e : result);
            if (completionError != null) {
                throw completionError;
            }
        }
    }

    @Test
    public void notificationWorkEndsInOneCompletion() {
        Work work = new Work();
        // Kind 1 runs the work with itself as the completion handler; the first run succeeds, and
        // the second fails with the error set in between.
        new DispatchTask(1, work, work).run();
        work.error = new IllegalStateException("x");
        new DispatchTask(1, work, work).run();
        assertEquals("post v", work.completions.get(0));
        // A failure reaches whenComplete wrapped in an AwesomeNotificationsException whose code
        // names the thread failure and whose cause is the original exception.
        AwesomeNotificationsException wrapped = (AwesomeNotificationsException) work.completions.get(1);
        assertEquals("NOTIFICATION_THREAD_EXCEPTION", wrapped.code);
        assertSame(work.error, wrapped.getCause());
        // A completion that throws is not told again that the work failed.
        Work failing = new Work();
        failing.completionError = new AwesomeNotificationsException("c", "m", null);
        // run() returns normally even though whenComplete throws.
        new DispatchTask(1, failing, failing).run();
        assertEquals(List.of("post v"), failing.completions);
    }

    @Test
    public void referenceQueueDrainsRegistry() {
        ReferenceQueue<Object> queue = new ReferenceQueue<>();
        Set<Object> registry = ConcurrentHashMap.newKeySet();
        // enqueue() puts the reference on the queue at once, so the test need not wait for garbage
        // collection.
        new CleanupRef(new Object(), queue, registry, "action").enqueue();
        // Kind 2 drains the queue and removes what it finds from the registry.
        new DispatchTask(2, queue, registry).run();
        assertTrue(registry.isEmpty());
    }

    @Test
    public void lastDetectorReleaseLogsClose() throws Exception {
        BlockingQueue<Object[]> logged = new LinkedBlockingQueue<>();
        // The sink pushes into a blocking queue because the close event can arrive from another
        // thread; the poll below waits up to five seconds for it.
        BarcodeModuleLogger logger = new BarcodeModuleLogger(RuntimeEnvironment.getApplication(), new ScannerOptions(),
                (record, event, id) -> logged.add(new Object[] {record, event}), "optional-module-barcode");
        int[] flushes = {0};
        Detector detector = new Detector(() -> flushes[0]++, true, logger, new ScannerOptions());
        // Two outstanding users, so only the second release should do the final cleanup.
        detector.count.set(2);
        detector.busy.set(true);
        TaskCompletionSource first = new TaskCompletionSource();
        TypeCache.entries.put("k", "v");
        // First release: it completes its task and clears TypeCache, but with one user still left
        // it neither flushes nor clears busy.
        new DispatchTask(3, detector, first).run();
        assertTrue(first.task.isSuccessful());
        assertTrue(TypeCache.entries.isEmpty());
        assertEquals(0, flushes[0]);
        assertTrue(detector.busy.get());
        // Last release: it flushes once, clears busy and logs ON_DEVICE_BARCODE_CLOSE with a
        // record whose client type is TYPE_THICK.
        new DispatchTask(3, detector, new TaskCompletionSource()).run();
        assertEquals(1, flushes[0]);
        assertFalse(detector.busy.get());
        Object[] close = logged.poll(5, TimeUnit.SECONDS);
        assertEquals(LogEvent.ON_DEVICE_BARCODE_CLOSE, close[1]);
        assertEquals(ClientType.TYPE_THICK, ((LogEventBuilder) ((EventRecord) close[0]).value).clientType);
        // A further release, reusing the already completed source, throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(3, detector, first).run());
    }

    @Test
    public void acceptorTakesValue() {
        // Kind 4 hands the second argument to the Acceptor.
        new DispatchTask(4, (Acceptor) seen::add, "v").run();
        assertEquals(List.of("v"), seen);
    }

    @Test
    public void pendingIpcRequestTimesOut() {
        IpcClient client = new IpcClient();
        client.bound = true;
        // Registered under id 7 as a request still waiting for a reply.
        IpcRequest request = new IpcRequest(7);
        client.pending.put(7, request);
        // Kind 5 is the reply timeout: it drops the pending request, unbinds the client and fails
        // the request's task.
        DispatchTask timeout = new DispatchTask(5, client, request);
        timeout.run();
        assertEquals(0, client.pending.size());
        assertFalse(client.bound);
        assertEquals("Timed out waiting for response", request.source.task.getException().getMessage());
        // Running the same timeout again has no effect once the request is gone, so the client
        // stays bound.
        client.bound = true;
        timeout.run();
        assertTrue(client.bound);
    }

    @Test
    public void loaderResultDelivery() {
        ChannelState channel = new ChannelState();
        channel.observer = new MutableLiveData();
        // Kind 6 delivers a load result: the value goes to the observer, the current slot is
        // emptied and the task is marked FINISHED.
        ObserverTask task = new ObserverTask(channel);
        channel.current = task;
        new DispatchTask(6, "r", task).run();
        assertEquals("r", channel.observer.value);
        assertNull(channel.current);
        assertEquals(ObserverState.FINISHED, task.state);
        // A cancelled load vacates the pending slot and the waiting load starts; nothing is delivered.
        ObserverTask cancelled = new ObserverTask(channel);
        cancelled.cancelled.set(true);
        channel.pending = cancelled;
        channel.current = new ObserverTask(channel);
        new DispatchTask(6, "x", cancelled).run();
        assertNull(channel.pending);
        assertEquals(ObserverState.RUNNING, channel.current.state);
        assertEquals("r", channel.observer.value);
    }

    @Test
    public void resultDeliveredUnlessNull() {
        ResultHolder holder = new ResultHolder();
        // Kind 7 calls the callback with the holder's result only when it is non-null, so the
        // first run adds nothing.
        new DispatchTask(7, holder, (ResultCallback) seen::add).run();
        holder.result = "ok";
        new DispatchTask(7, holder, (ResultCallback) seen::add).run();
        assertEquals(List.of("ok"), seen);
    }

    /**
     * Builds a helper whose handler records each message's what code in seen, marks it as
     * resolving with a pending error that carries the given code, intent and client id 3, runs the
     * resolution, and idles the main looper so work posted there has run before returning.
     */
    ResolutionHelper resolving(Activity activity, int code, PendingIntent intent) {
        ResolutionHelper helper = new ResolutionHelper(new ActivityHost(activity), new ErrorChecker(),
                new ApiDispatcher(new Handler(Looper.getMainLooper(), message -> seen.add(message.what))));
        helper.resolving = true;
        ErrorResult error = new ErrorResult(new ConnectionResult(code, intent), 3);
        helper.pending.set(error);
        new DispatchTask(helper, error).run();
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void connectionErrorResolution() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Code 4 with a PendingIntent starts GoogleApiActivity for a result, passing the failing
        // client id 3.
        resolving(activity, 4, PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GoogleApiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("failing_client_id", 0));
        // Code 2 without an intent shows an alert dialog, while code 8 just clears the pending
        // error.
        resolving(activity, 2, null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(resolving(activity, 8, null).pending.get());
        // Code 18 with no update running: the progress dialog goes at once and message 3 resumes.
        resolving(activity, 18, null);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of(5, 3), seen);
        // During an update the dialog stays until the services package is added.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(ErrorChecker.SERVICES_PACKAGE);
        // Opening an install session for the services package makes an update appear to be in
        // progress.
        app.getPackageManager().getPackageInstaller().createSession(params);
        ResolutionHelper updating = resolving(activity, 18, null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(updating.pending.get());
        // Adding the package dismisses the dialog, clears the pending error and sends message 3
        // once more.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + ErrorChecker.SERVICES_PACKAGE)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(updating.pending.get());
        assertEquals(List.of(5, 3, 3), seen);
    }

    @Test
    public void continueWithTaskForwardsOutcome() {
        TaskCompletionSource source = new TaskCompletionSource();
        // Kind 9 runs a continuation on a finished task and forwards the task it returns into
        // source.
        new DispatchTask(9, done("a"), new TaskContinuation(t -> done("b"), source)).run();
        assertEquals("b", source.task.getResult());
        TaskCompletionSource unwrapped = new TaskCompletionSource();
        IOException cause = new IOException();
        // A ContinuationException is unwrapped: the target fails with its cause, not with the
        // wrapper.
        new DispatchTask(9, done("a"), new TaskContinuation(t -> {
            throw new ContinuationException(cause);
        }, unwrapped)).run();
        assertSame(cause, unwrapped.task.getException());
        TaskCompletionSource empty = new TaskCompletionSource();
        new DispatchTask(9, done("a"), new TaskContinuation(t -> null, empty)).run();
        assertEquals("Continuation returned null", empty.task.getException().getMessage());
    }

    @Test
    public void failureListenerGetsException() {
        TaskCompletionSource failed = new TaskCompletionSource();
        IOException error = new IOException();
        failed.setException(error);
        // Kind 10 passes a failed task's exception to the FailureListener; once the listener is
        // nulled the second run delivers nothing, so seen holds the error only once.
        TaskForwarder forwarder = new TaskForwarder(1, TaskExecutors.directExecutor, new Object(), (FailureListener) seen::add);
        new DispatchTask(10, failed.task, forwarder).run();
        forwarder.listener = null;
        new DispatchTask(10, failed.task, forwarder).run();
        assertEquals(List.of(error), seen);
    }

    /**
     * Runs kind 11 with a success continuation on a task finished with 2 and returns the
     * forwarder, whose result task shows how the continuation ended.
     */
    static TaskForwarder onSuccess(SuccessContinuation continuation) {
        TaskForwarder forwarder = new TaskForwarder(0, TaskExecutors.directExecutor, continuation, null);
        forwarder.result = new TaskImpl();
        new DispatchTask(11, done(2), forwarder).run();
        return forwarder;
    }

    @Test
    public void onSuccessTaskChains() {
        assertEquals("got 2", onSuccess(v -> done("got " + v)).result.getResult());
        // A CancellationException from the continuation cancels the result rather than failing it,
        // and a null return fails it with NullPointerException.
        assertTrue(onSuccess(v -> {
            throw new CancellationException();
        }).result.canceled);
        assertTrue(onSuccess(v -> null).result.getException() instanceof NullPointerException);
    }

    @Test
    public void sequentialWorkerDrainsInOrder() {
        // The backing executor drops whatever it is given, so tasks stay queued until the worker
        // below is run by hand.
        SequentialExecutor executor = new SequentialExecutor(r -> { });
        executor.execute(() -> seen.add("a"));
        executor.execute(() -> {
            throw new RuntimeException("logged");
        });
        executor.execute(() -> seen.add("c"));
        DispatchTask worker = new DispatchTask(executor);
        // Runs the queued tasks in order; the RuntimeException is not rethrown, so "c" still runs,
        // and runCount ends at 1 after the whole drain.
        worker.run();
        assertEquals(List.of("a", "c"), seen);
        assertEquals(1, executor.runCount);
        assertEquals("SequentialExecutorWorker{state=IDLE}", worker.toString());
        executor.execute(() -> {
            throw new AssertionError("error");
        });
        // An Error does escape run(), yet the executor is left IDLE.
        assertThrows(AssertionError.class, worker::run);
        assertEquals(WorkerState.IDLE, executor.state);
        // With the state forced to RUNNING and a task added straight to the queue, run() leaves
        // that task queued.
        executor.state = WorkerState.RUNNING;
        executor.tasks.add(() -> seen.add("d"));
        worker.run();
        assertEquals(1, executor.tasks.size());
    }

    @Test
    public void swipeSettleReposts() {
        int[] posts = {0};
        // Counts postOnAnimation calls instead of scheduling them.
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void postOnAnimation(Runnable action) { posts[0]++; }
        };
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.dragHelper = new DragHelper();
        behavior.dragHelper.state = 2;
        // The settle step runs once with the drag helper's state at 2 and once at 0, and only one
        // of those two runs posts itself again.
        DispatchTask settle = new DispatchTask(behavior, view, false);
        settle.run();
        behavior.dragHelper.state = 0;
        settle.run();
        assertEquals(1, posts[0]);
    }
}
