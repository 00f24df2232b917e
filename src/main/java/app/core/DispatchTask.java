/*
 * Runs one of several unrelated callbacks, chosen by kind, each reading its inputs from payload
 * and target as the constructors set them. Kinds 8, 12 and 13 have their own constructors; the
 * others come through the two generic ones. The behaviours are: finishing a progress future,
 * running a notification job, draining a reference queue, releasing a reference-counted detector,
 * timing out an IPC request, delivering an observer result, delivering a held result, resolving a
 * connection error, chaining task continuations, reporting a task failure, draining a sequential
 * executor, and reposting a swipe animation. payload is mutable because the executor drain stores
 * the runnable in flight there, which toString then reports.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import app.api.ActivityHost;
import app.api.ErrorResult;
import app.api.ResolutionHelper;
import app.api.ResultCallback;
import app.api.ResultHolder;
import app.availability.ConnectionResult;
import app.availability.ErrorChecker;
import app.availability.UpdateChecker;
import app.barcode.Detector;
import app.barcode.DeviceInfo;
import app.bridge.DispatchAdapter;
import app.cache.TypeCache;
import app.cache.ValueCache;
import app.channel.ChannelState;
import app.common.BackgroundExecutor;
import app.common.ErrorMessages;
import app.common.Preconditions;
import app.concurrent.SequentialExecutor;
import app.concurrent.WorkerState;
import app.dispatch.RequestException;
import app.executor.TaskExecutor;
import app.function.Acceptor;
import app.ipc.IpcClient;
import app.ipc.IpcRequest;
import app.loader.ObserverState;
import app.loader.ObserverTask;
import app.proto.EventRecord;
import app.receiver.ReceiverCallback;
import app.support.CleanupRef;
import app.support.RefCounter;
import app.tasks.ContinuationException;
import app.tasks.FailureListener;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskContinuation;
import app.tasks.TaskExecutors;
import app.tasks.TaskForwarder;
import app.tasks.TaskImpl;
import app.jobs.LogTask;
import app.text.Holder;
import app.widget.DragHelper;
import widget.LogEventBuilder;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.ref.ReferenceQueue;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;
import me.carda.awesome_notifications.core.exceptions.ExceptionFactory;
import me.carda.awesome_notifications.core.threads.NotificationThread;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in both run and toString and never changes after construction; any value
     * outside 0 to 12 falls to the default branch.
     */
    public final int kind;
    /**
     * Not final because kind 12 overwrites it with each task it polls from the executor queue and
     * sets it back to null once that task has run or thrown.
     */
    public Object payload;
    public final Object target;

    @Override
    public final void run() {
        Throwable cause;
        switch (this.kind) {
            case 0: {
                // When the wrapped future's result is a FailureResult, its cause is passed to fail
                // at once and get is never called.
                cause = (((FutureWrapper) this.payload).result instanceof FailureResult) ? ((FailureResult) ((FutureWrapper) this.payload).result).cause : null;
                if (cause == null) {
                    Object value;
                    try {
                        ResultFuture input = (FutureWrapper) this.payload;
                        // get is only called on a future that is already done, so it does not
                        // wait. A future that is not done throws IllegalStateException, which the
                        // catch below passes to fail unchanged. An ExecutionException is unwrapped
                        // to its cause before fail.
                        if (!input.isDone()) {
                            throw new IllegalStateException(LenientFormatter.format("Future was expected to be done: %s", input));
                        }
                        // An interrupt during get is counted and the call retried instead of
                        // giving up. The interrupt flag is set again once, on both the success
                        // path and the throw path, so the caller still sees that the thread was
                        // interrupted.
                        int interruptCount = 0;
                        while (true) {
                            try {
                                value = input.get();
                            } catch (InterruptedException e2) {
                                interruptCount++;
                                continue;
                            } catch (Throwable th) {
                                if (interruptCount != 0) {
                                    Thread.currentThread().interrupt();
                                }
                                throw th;
                            }
                            if (interruptCount != 0) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    } catch (ExecutionException e3) {
                        ((ProgressTask) this.target).fail(e3.getCause());
                        return;
                    } catch (Throwable t2) {
                        ((ProgressTask) this.target).fail(t2);
                        return;
                    }
                    ProgressTask task = (ProgressTask) this.target;
                    Float progress = (Float) value;
                    // Only a value of 1.0 or more is stored and dispatched. For example, 0.5 skips
                    // both steps and only clears busy. A value of 1.0 is written and refreshed
                    // under the state lock, then dispatched outside it.
                    if (progress >= 1.0f) {
                        ProgressState progressState = task.state;
                        synchronized (progressState.lock) {
                            progressState.progress = progress;
                            progressState.refresh(false);
                        }
                        task.state.dispatch(task.id, task.key, progress, task.listener);
                    }
                    // Reached only after get succeeded, so busy is cleared for any value; the fail
                    // paths return before this line.
                    task.state.busy.set(false);
                } else {
                    ((ProgressTask) this.target).fail(cause);
                }
                return;
            }
            case 1: {
                // Runs doInBackground and then onPostExecute on payload, and reports to target's
                // whenComplete once: the result with a null error, or a null result with an error.
                NotificationThread notificationThread = (NotificationThread) this.payload;
                NotificationThread notificationThread2 = (NotificationThread) this.target;
                Object result;
                try {
                    result = notificationThread.onPostExecute(notificationThread.doInBackground());
                } catch (AwesomeNotificationsException notificationException) {
                    try {
                        notificationThread2.whenComplete(null, notificationException);
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return;
                    }
                } catch (Exception exception) {
                    try {
                        // Any other exception is wrapped through the exception factory with the
                        // NotificationThread tag and an unexpectedError reason before it is
                        // reported.
                        notificationThread2.whenComplete(null, ExceptionFactory.getInstance().createNewAwesomeException("NotificationThread", "NOTIFICATION_THREAD_EXCEPTION", "unexpectedError", exception));
                        return;
                    } catch (Exception e7) {
                        e7.printStackTrace();
                        return;
                    }
                }
                // whenComplete for a success sits outside the first try, so an exception it throws
                // is not reported back as a job failure. It is only printed, and nothing escapes
                // run.
                try {
                    notificationThread2.whenComplete(result, null);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                return;
            }
            case 2: {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                // Blocks on the reference queue until the target set is empty. An interrupt is
                // swallowed and the wait resumes, so only emptying the set ends this loop.
                while (!((Set) this.target).isEmpty()) {
                    try {
                        CleanupRef ref = (CleanupRef) referenceQueue.remove();
                        // Each reference removes itself from the set it was registered in.
                        if (ref.registry.remove(ref)) {
                            // remove returns false when the reference was already taken out of the
                            // registry, in which case it is not cleared again.
                            ref.clear();
                            ref.referent.getClass();
                        }
                    } catch (InterruptedException e8) {
                    }
                }
                return;
            }
            case 3: {
                RefCounter refCounter = (RefCounter) this.payload;
                TaskCompletionSource taskCompleter = (TaskCompletionSource) this.target;
                // Releases one reference. The count must stay at zero or above, so a release
                // beyond the last one fails checkState.
                int remaining = refCounter.count.decrementAndGet();
                Preconditions.checkState(remaining >= 0);
                // The last release flushes the detector's sink, sets the static closed flag and
                // queues a close event on the background executor. The event carries the thick or
                // thin client type and the device info. All of this runs under the detector's
                // lock; busy is cleared afterwards, outside it.
                if (remaining == 0) {
                    // payload is cast to Detector here, so this kind only works when the counter
                    // is a Detector.
                    Detector detector = (Detector) refCounter;
                    synchronized (detector) {
                        detector.sink.flush();
                        Detector.closed = true;
                        LogEventBuilder eventBuilder = new LogEventBuilder(0);
                        eventBuilder.clientType = detector.thick ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
                        BarcodeModuleLogger barcodeModuleLogger = detector.logger;
                        wrappers.Holder fieldBag = new wrappers.Holder(7);
                        fieldBag.value = DeviceInfo.describe(detector.config);
                        eventBuilder.payload = new EventPayload(fieldBag);
                        EventRecord eventRecord = new EventRecord(eventBuilder, 0);
                        LogEvent eventType = LogEvent.ON_DEVICE_BARCODE_CLOSE;
                        String instanceId = barcodeModuleLogger.getInstanceId();
                        BackgroundExecutor.INSTANCE.execute(new LogTask(barcodeModuleLogger, eventRecord, eventType, instanceId, 1));
                    }
                    refCounter.busy.set(false);
                }
                // Both caches are cleared and the completion source receives a null result on
                // every release, not only the last one.
                TypeCache.entries.clear();
                ValueCache.entries.clear();
                taskCompleter.setResult(null);
                return;
            }
            case 4: {
                ((Acceptor) this.payload).accept(this.target);
                return;
            }
            case 5: {
                IpcClient ipcClient = (IpcClient) this.payload;
                // Runs as a timeout for one request. The request is looked up again by id under
                // the client lock, so if it has already left pending, nothing happens.
                int requestId = ((IpcRequest) this.target).id;
                synchronized (ipcClient) {
                    IpcRequest request = (IpcRequest) ipcClient.pending.get(requestId);
                    // A request that is still pending is removed, failed with a RequestException,
                    // and then processQueue lets the queued work continue.
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        ipcClient.pending.remove(requestId);
                        request.fail(new RequestException("Timed out waiting for response", null));
                        ipcClient.processQueue();
                    }
                }
                return;
            }
            case 6: {
                ObserverTask observerTask = (ObserverTask) this.target;
                Object result = this.payload;
                // A cancelled task releases the channel's pending slot only if it still holds that
                // slot, and then advance moves the channel on.
                if (observerTask.cancelled.get()) {
                    ChannelState channelState = observerTask.channel;
                    if (channelState.pending == observerTask) {
                        SystemClock.uptimeMillis();
                        channelState.pending = null;
                        channelState.advance();
                    }
                } else {
                    ChannelState channelState2 = observerTask.channel;
                    // A task that is no longer current is handled like a cancelled one. Only the
                    // current task publishes its result, and only while dispatching is false.
                    if (channelState2.current != observerTask) {
                        if (channelState2.pending == observerTask) {
                            SystemClock.uptimeMillis();
                            channelState2.pending = null;
                            channelState2.advance();
                        }
                    } else if (!channelState2.dispatching) {
                        SystemClock.uptimeMillis();
                        channelState2.current = null;
                        androidx.lifecycle.MutableLiveData liveDataSink = channelState2.observer;
                        if (liveDataSink != null) {
                            // Deliver directly on the main thread, otherwise post it there.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                liveDataSink.setValue(result);
                            } else {
                                liveDataSink.postValue(result);
                            }
                        }
                    }
                }
                // FINISHED is set on every path, including the paths that deliver nothing.
                observerTask.state = ObserverState.FINISHED;
                return;
            }
            case 7: {
                ResultHolder resultHolder = (ResultHolder) this.payload;
                ResultCallback resultCallback = (ResultCallback) this.target;
                Object result2 = resultHolder.result;
                // A null result is dropped without calling the callback.
                if (result2 != null) {
                    resultCallback.deliver(result2);
                    return;
                }
                return;
            }
            case 8: {
                ResolutionHelper resolutionHelper = (ResolutionHelper) this.target;
                // Does nothing unless the helper's resolving flag is set.
                if (resolutionHelper.resolving) {
                    ErrorResult errorResult = (ErrorResult) this.payload;
                    ConnectionResult connectionResult = errorResult.result;
                    // First choice: a nonzero code that carries a PendingIntent is launched
                    // through GoogleApiActivity with request code 1. The intent, the client id and
                    // notify_manager set to false travel as extras.
                    if (connectionResult.code != 0 && connectionResult.pendingIntent != null) {
                        Object activityHost = resolutionHelper.host;
                        Activity activity = resolutionHelper.getActivity();
                        PendingIntent pendingIntent = errorResult.result.pendingIntent;
                        Preconditions.checkNotNull(pendingIntent);
                        int clientId = errorResult.clientId;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        ((ActivityHost) activityHost).startActivityForResult(intent, 1);
                        return;
                    }
                    Activity activity2 = resolutionHelper.getActivity();
                    ConnectionResult connectionResult2 = errorResult.result;
                    // Second choice: if the checker can build a resolution for the code, it shows
                    // its error dialog with the helper as the listener.
                    if (resolutionHelper.checker.resolveError(connectionResult2.code, activity2, null) != null) {
                        resolutionHelper.checker.showErrorDialog(resolutionHelper.getActivity(), (ActivityHost) resolutionHelper.host, errorResult.result.code, resolutionHelper);
                        return;
                    }
                    // Any code other than 18 clears the pending slot and reports the error to the
                    // dispatcher. Code 18 falls through to the updating dialog below.
                    if (errorResult.result.code != 18) {
                        int clientId = errorResult.clientId;
                        resolutionHelper.pending.set(null);
                        resolutionHelper.dispatcher.reportError(errorResult.result, clientId);
                        return;
                    }
                    Activity activity3 = resolutionHelper.getActivity();
                    // For code 18, an indeterminate progress dialog is attached under a fixed tag.
                    // A receiver for PACKAGE_ADDED broadcasts on the package scheme is then
                    // registered, wrapping this task and the dialog in a DispatchAdapter.
                    ProgressBar progressBar = new ProgressBar(activity3, null, android.R.attr.progressBarStyleLarge);
                    progressBar.setIndeterminate(true);
                    progressBar.setVisibility(View.VISIBLE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                    builder.setView(progressBar);
                    builder.setMessage(ErrorMessages.messageFor(activity3, 18));
                    builder.setPositiveButton("", null);
                    AlertDialog dialog = builder.create();
                    ErrorChecker.attachDialog(activity3, dialog, "GooglePlayServicesUpdatingDialog", resolutionHelper);
                    Context applicationContext = resolutionHelper.getActivity().getApplicationContext();
                    DispatchAdapter onUpdateSuccess = new DispatchAdapter(this, dialog, 12, false);
                    IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                    intentFilter.addDataScheme("package");
                    ReceiverCallback receiverCallback = new ReceiverCallback(onUpdateSuccess);
                    ReceiverRegistrar.register(applicationContext, receiverCallback, intentFilter);
                    // The context is stored after registering so the unregister step knows which
                    // context to use. It is reset to null afterwards, so a second unregister is
                    // skipped.
                    receiverCallback.context = applicationContext;
                    // If no update is running any more, the wait ends at once: pending is cleared,
                    // message 3 goes to the dispatcher's handler, the dialog is dismissed and the
                    // receiver is unregistered under its lock. Otherwise the dialog and the
                    // receiver stay in place.
                    if (!UpdateChecker.isUpdating(applicationContext)) {
                        ResolutionHelper resolutionHelper2 = (ResolutionHelper) this.target;
                        resolutionHelper2.pending.set(null);
                        resolutionHelper2.dispatcher.handler.sendMessage(resolutionHelper2.dispatcher.handler.obtainMessage(3));
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        synchronized (receiverCallback) {
                            Context context = receiverCallback.context;
                            if (context != null) {
                                context.unregisterReceiver(receiverCallback);
                            }
                            receiverCallback.context = null;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                TaskContinuation continuationTask = (TaskContinuation) this.target;
                Task then;
                try {
                    // Applies the continuation to the finished payload task. For a
                    // ContinuationException, its cause goes to source when the cause is an
                    // Exception; otherwise the wrapper itself goes there. Any other exception is
                    // passed to source as is.
                    then = (Task) continuationTask.continuation.apply((Task) this.payload);
                } catch (ContinuationException e10) {
                    if (e10.getCause() instanceof Exception) {
                        continuationTask.source.trySetException((Exception) e10.getCause());
                        return;
                    } else {
                        continuationTask.source.trySetException(e10);
                        return;
                    }
                } catch (Exception th2) {
                    continuationTask.source.trySetException(th2);
                    return;
                }
                // A continuation that returns null fails with NullPointerException instead of
                // chaining.
                if (then == null) {
                    continuationTask.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The returned task's failure listener, its success listener and a TaskForwarder
                // all point at continuationTask on the direct executor. flush runs after the
                // forwarder is added.
                TaskExecutor executor = TaskExecutors.directExecutor;
                then.addOnFailure(executor, continuationTask);
                then.addOnSuccess(executor, continuationTask);
                TaskImpl thenImpl = (TaskImpl) then;
                thenImpl.listeners.add(new TaskForwarder(executor, continuationTask));
                thenImpl.flush();
                return;
            }
            case 10: {
                deliverFailure();
                return;
            }
            case 11: {
                TaskForwarder taskForwarder = (TaskForwarder) this.target;
                TaskImpl then;
                try {
                    // Works like kind 9, but runs the owner's SuccessContinuation on the payload
                    // task's result. A CancellationException cancels the forwarder instead of
                    // failing it.
                    then = ((SuccessContinuation) taskForwarder.owner).then(((Task) this.payload).getResult());
                } catch (ContinuationException e11) {
                    if (e11.getCause() instanceof Exception) {
                        taskForwarder.setException((Exception) e11.getCause());
                        return;
                    } else {
                        taskForwarder.setException(e11);
                        return;
                    }
                } catch (CancellationException unused) {
                    taskForwarder.cancel();
                    return;
                } catch (Exception th3) {
                    taskForwarder.setException(th3);
                    return;
                }
                if (then == null) {
                    taskForwarder.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Chains the returned task into taskForwarder the same way kind 9 chains into
                // continuationTask.
                TaskExecutor executor2 = TaskExecutors.directExecutor;
                then.addOnFailure(executor2, taskForwarder);
                then.addOnSuccess(executor2, taskForwarder);
                then.listeners.add(new TaskForwarder(executor2, taskForwarder));
                then.flush();
                return;
            }
            case 12: {
                try {
                    // drainQueue catches only RuntimeExceptions from tasks. If an Error escapes,
                    // the executor is set back to IDLE under the queue lock before it is rethrown,
                    // so a later worker is not blocked by a stale RUNNING state.
                    drainQueue();
                    return;
                } catch (Error e12) {
                    synchronized (((SequentialExecutor) this.target).tasks) {
                        ((SequentialExecutor) this.target).state = WorkerState.IDLE;
                        throw e12;
                    }
                }
            }
            default: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.target).dragHelper;
                // While the drag helper is still settling, this task reposts itself on the view's
                // next animation frame, and it keeps doing so until settling ends.
                if (dragHelper != null && dragHelper.isSettling()) {
                    ((View) this.payload).postOnAnimation(this);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Drains the executor's queue one task at a time until the queue is empty. On the first pass
     * under the lock, the worker either finds state RUNNING and returns, leaving the queue to that
     * worker, or raises runCount and claims RUNNING. Each task is polled under the lock but run
     * outside it. When poll returns null, state goes back to IDLE under that same lock.
     */
    public void drainQueue() {
        // Collects interrupts seen between tasks so they can be set again on every exit: the empty
        // queue, the early return and a throw.
        boolean iWasInterrupted = false;
        try {
            boolean hasSetRunning = false;
            while (true) {
                try {
                    synchronized (((SequentialExecutor) this.target).tasks) {
                        if (!hasSetRunning) {
                            SequentialExecutor sequentialExecutor = (SequentialExecutor) this.target;
                            // Another worker is already draining the queue.
                            if (sequentialExecutor.state == WorkerState.RUNNING) {
                                if (iWasInterrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                return;
                            }
                            sequentialExecutor.runCount++;
                            sequentialExecutor.state = WorkerState.RUNNING;
                            hasSetRunning = true;
                        }
                        this.payload = ((SequentialExecutor) this.target).tasks.poll();
                        if (this.payload == null) {
                            ((SequentialExecutor) this.target).state = WorkerState.IDLE;
                            if (iWasInterrupted) {
                                Thread.currentThread().interrupt();
                                return;
                            }
                            return;
                        }
                    }
                    // Thread.interrupted clears the flag, so an interrupt does not carry into the
                    // next task; it is remembered and set again when draining stops.
                    iWasInterrupted |= Thread.interrupted();
                    try {
                        ((Runnable) this.payload).run();
                        this.payload = null;
                    } catch (RuntimeException t) {
                        // A RuntimeException from one task is logged as SEVERE and swallowed, so
                        // the loop goes on with the next task.
                        SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + this.payload, t);
                        this.payload = null;
                    }
                } catch (Throwable th) {
                    // payload is cleared before any other throwable leaves the loop, so toString
                    // no longer shows a running task.
                    this.payload = null;
                    throw th;
                }
            }
        } catch (Throwable th2) {
            if (iWasInterrupted) {
                Thread.currentThread().interrupt();
            }
            throw th2;
        }
    }

    /**
     * Used by kind 10. Under the owner's lock, it passes the payload task's exception to the
     * forwarder's failure listener when a listener is set. The exception must be non-null, and
     * checkNotNull enforces this.
     */
    private void deliverFailure() {
        synchronized (((TaskForwarder) this.target).owner) {
            FailureListener listener = (FailureListener) ((TaskForwarder) this.target).listener;
            if (listener != null) {
                Exception exception = ((Task) this.payload).getException();
                Preconditions.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    @Override
    public String toString() {
        // Kind 0 names the class and appends the progress task as one holder entry. Kind 12 shows
        // the task in flight if there is one, and otherwise the executor state. Other kinds use
        // Object.toString.
        switch (this.kind) {
            case 0: {
                ToStringHelper stringHelper = new ToStringHelper(DispatchTask.class.getSimpleName());
                ProgressTask task = (ProgressTask) this.target;
                Holder holder = new Holder(24, false);
                // The holder becomes the new tail of the helper's list before its value is filled
                // in.
                stringHelper.tail.next = holder;
                stringHelper.tail = holder;
                holder.value = task;
                return stringHelper.toString();
            }

            case 12: {
                Object obj = this.payload;
                return obj != null ? "SequentialExecutorWorker{running=" + obj + "}" : "SequentialExecutorWorker{state=" + ((SequentialExecutor) this.target).state + "}";
            }

            default:
                return super.toString();
        }
    }

    /**
     * Takes target before payload, the reverse of the order in the last constructor.
     */
    public DispatchTask(Object target, Object payload, int kind, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 8 requires a non-null helper as target and carries the error result as payload.
     */
    public DispatchTask(ResolutionHelper helper, ErrorResult errorResult) {
        this.kind = 8;
        Objects.requireNonNull(helper);
        this.target = helper;
        this.payload = errorResult;
    }

    /**
     * Kind 12 leaves payload null until drainQueue polls a task.
     */
    public DispatchTask(SequentialExecutor sequentialExecutor) {
        this.kind = 12;
        this.target = sequentialExecutor;
    }

    /**
     * Kind 13 targets the swipe behaviour and keeps the view that the repost runs on.
     */
    public DispatchTask(SwipeDismissBehavior<?> behavior, View view, boolean unused) {
        this.kind = 13;
        this.target = behavior;
        this.payload = view;
    }

    /**
     * Takes payload before target, and the caller chooses the kind.
     */
    public DispatchTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
