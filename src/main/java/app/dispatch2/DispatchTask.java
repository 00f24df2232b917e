/*
 * Runs one deferred action chosen by the int kind that the constructor sets. The three object
 * slots carry the arguments for that action. run() switches on the kind, casts the slots to the
 * types that branch expects, and either calls into them or completes a result holder. A caller
 * must pair each kind with objects of the matching types, or the casts throw ClassCastException.
 * Kinds 0, 3 and 6 have typed constructors; the rest use the generic four-argument one.
 */
package app.dispatch2;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import analytics.EventCollector;

import audio.AudioOutput;

import backend.Backend;

import callbacks.Listener;

import capture.Host2;

import com.google.common.collect.ImmutableList;

import emoji.FontCallback;
import emoji.FontProviders;

import fonts.FontResult;

import fragments.FragmentHolder;
import fragments.TransitionCallback;

import futures.ResultSink;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import loading.FontLoader;
import loading.Lock;
import loading.PostedTask;
import loading.ResultCallback;

import media.Callback2;

import monitor.RequestTracker;

import permissions.PermissionRequest;

import playback.Controller;
import playback.Session;

import player.PlaybackSource;

import preview.Host;
import preview.PickerRequest;

import receivers.Receiver;

import remote.RemoteBackend;

import requests.FutureListener;

import sessions.SessionCallbacks;

import source.Fragment;

import store.EventStore;

import streaming.Holder2;
import streaming.SessionContext;
import streaming.SessionController;
import streaming.SessionState;
import streaming.StreamState;
import streaming.Wrapper;

import app.tasks.TaskCompletionSource;

import tracking.Dispatcher;
import tracking.RequestListener;

import transport.Destination;
import transport.Event;

public final class DispatchTask implements Runnable {
  /**
   * Selects the branch of run(): values 0 to 12 each have their own case, and any other value runs
   * the audio-release branch.
   */
  public final int taskKind;
  public final Object first;
  public final Object second;
  public final Object third;
  /**
   * Assigned only by the event-scheduling constructor and read only by kind 0.
   */
  private Listener listener;

  public DispatchTask(EventScheduler scheduler, Destination destination, Listener listener, Event event) {
    taskKind = 0;
    first = scheduler;
    second = destination;
    third = event;
    this.listener = listener;
  }

  public DispatchTask(Host host, PermissionRequest request, ResultSink callback) {
    taskKind = 3;
    first = host;
    second = request;
    third = callback;
  }

  /**
   * Nothing here checks that the three objects have the types run() casts them to for the given
   * kind.
   */
  public DispatchTask(Object first, Object second, Object third, int taskKind) {
    this.taskKind = taskKind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public DispatchTask(Host2 host, PermissionRequest request, ResultSink callback) {
    taskKind = 6;
    first = host;
    second = request;
    third = callback;
  }

  @Override
  public final void run() {
    // Arrow cases do not fall through, so exactly one branch runs per call.
    switch (taskKind) {
      case 0 -> {
        EventScheduler scheduler = (EventScheduler) this.first;
        Destination destination = (Destination) this.second;
        String backendName = destination.backendName;
        Event event = (Event) this.third;
        Logger logger = EventScheduler.logger;
        // Every Exception, including a missing backend, is logged and handed to the listener, so
        // the event is dropped; a scheduled event hands the listener null.
        try {
          // The backend is looked up by the destination's name on every run, so a backend
          // registered after this task was created is still found.
          Backend backend = scheduler.backendRegistry.get(backendName);
          if (backend == null) {
            String message = "Transport backend '" + backendName + "' is not registered";
            logger.warning(message);
            listener.onSchedule(new IllegalArgumentException(message));
          } else {
            // The event is decorated by the backend before being stored. The listener gets null
            // only if runGuarded returns normally; if anything above throws, the catch below
            // reports it instead.
            Event decorated = ((RemoteBackend) backend).decorate(event);
            ((EventStore) scheduler.guard).runGuarded(new GuardedTask(scheduler, destination, decorated, 0));
            listener.onSchedule(null);
          }
        } catch (Exception e) {
          logger.warning("Error scheduling event " + e.getMessage());
          listener.onSchedule(e);
        }
      }
      case 1 -> {
        ViewGroup container = (ViewGroup) this.first;
        View view = (View) this.second;
        FragmentHolder holder = (FragmentHolder) this.third;
        // The view's transition in the container is ended before the holder's callback is told
        // that the transition completed.
        container.endViewTransition(view);
        ((TransitionCallback) holder.effect.callback).complete(holder);
      }
      case 2 -> {
        Host host = (Host) this.first;
        Runnable frame = (Runnable) this.second;
        Runnable error = (Runnable) this.third;
        // The host's active flag is read when the task runs, not when it was posted, and exactly
        // one of the two runnables is invoked.
        if (host.active) {
          frame.run();
        } else {
          error.run();
        }
      }
      case 3 -> {
        Host host = (Host) this.first;
        ResultSink callback = (ResultSink) this.third;
        try {
          // Only a RuntimeException from the delegate completes the sink exceptionally. An Error
          // propagates out of run() and leaves the sink unset.
          host.delegate.handle((PermissionRequest) this.second);
          callback.set(null);
        } catch (RuntimeException e) {
          callback.setException(e);
        }
      }
      case 4 -> {
        io.flutter.plugins.imagepicker.i picker = (io.flutter.plugins.imagepicker.i) this.first;
        PickerRequest pickerRequest = (PickerRequest) this.second;
        Map.Entry next = (Map.Entry) this.third;
        picker.C(pickerRequest, next);
      }
      case 5 -> {
        Wrapper wrapper = (Wrapper) this.first;
        String name = (String) this.second;
        Holder2 holder = (Holder2) this.third;
        StreamState streamState = (StreamState) wrapper.owner.state;
        SessionController sessionController = streamState.controller;
        streamState.name = name;
        SessionState state = holder.getState();
        if (state != null) {
          SessionContext store = sessionController.context;
          store.registry.entries.put(holder.getId(), state);
          sessionController.pendingUpdate = true;
        }
        sessionController.refresh();
      }
      // Same handling as kind 3, but for the Host2 type.
      case 6 -> {
        Host2 host = (Host2) this.first;
        ResultSink callback = (ResultSink) this.third;
        try {
          host.delegate.handle((PermissionRequest) this.second);
          callback.set(null);
        } catch (RuntimeException e) {
          callback.setException(e);
        }
      }
      // Same choice as kind 2, but for the Host2 type.
      case 7 -> {
        Host2 host = (Host2) this.first;
        Runnable frame = (Runnable) this.second;
        Runnable error = (Runnable) this.third;
        if (host.active) {
          frame.run();
        } else {
          error.run();
        }
      }
      case 8 -> {
        Receiver receiver = (Receiver) this.first;
        Intent intent = (Intent) this.second;
        TaskCompletionSource task = (TaskCompletionSource) this.third;
        try {
          receiver.handle(intent);
        } finally {
          // The finally block gives the task a null result even when handle throws; that exception
          // still escapes run().
          task.setResult(null);
        }
      }
      case 9 ->
          ((SessionCallbacks) this.first).callback.onSurfacePrepared((CameraCaptureSession) this.second, (Surface) this.third);
      case 10 -> {
        RequestTracker tracker = (RequestTracker) this.first;
        RequestListener listener = (RequestListener) this.second;
        FutureListener futureListener = (FutureListener) this.third;
        Log.d(
            "RequestMonitor",
            "RequestListener " + listener + " done " + tracker);
        // The listener is logged before the future listener is removed from the tracker's pending
        // collection.
        tracker.pending.remove(futureListener);
      }
      case 11 -> {
        Session session = (Session) this.first;
        ImmutableList.Builder builder = (ImmutableList.Builder) this.second;
        Fragment reading = (Fragment) this.third;
        EventCollector collector = session.collector;
        ImmutableList queue = builder.build();
        Dispatcher dispatcher = collector.tracker;
        PlaybackSource source = collector.source;
        // The dispatcher keeps its own immutable copy of the queue. When the queue is empty,
        // playing and readingPeriod keep their previous values.
        dispatcher.queue = ImmutableList.copyOf(queue);
        if (!queue.isEmpty()) {
          dispatcher.playing = (Fragment) queue.get(0);
          dispatcher.readingPeriod = reading;
        }
        // The current entry is resolved only if none is set yet; an existing one is kept across
        // queue rebuilds.
        if (dispatcher.current == null) {
          dispatcher.current = Dispatcher.resolveCurrent(source, (ImmutableList) dispatcher.queue,
              dispatcher.playing, dispatcher.period);
        }
        dispatcher.update(((Controller) source).currentTimeline());
      }
      case 12 -> {
        io.flutter.plugins.imagepicker.n_2 owner = (io.flutter.plugins.imagepicker.n_2) this.first;
        FontCallback requester = (FontCallback) this.second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
        try {
          FontResult providerInfo = FontProviders.find(owner.a);
          // A missing provider is turned into an exception so the catch below reports it like any
          // other failure.
          if (providerInfo == null) {
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
          }
          Lock loader = (Lock) providerInfo.loader;
          // The executor is assigned under the loader's lock, so other code that takes this lock
          // sees the new value.
          synchronized (loader.lock) {
            loader.executor = executor;
          }
          ((FontLoader) providerInfo.loader).load(new ResultCallback(requester, executor));
        } catch (Throwable t) {
          // Any Throwable, the missing provider included, is reported to the requester, and the
          // executor is shut down because no load will use it.
          requester.onFailed(t);
          executor.shutdown();
        }
      }
      default -> {
        AudioTrack audioTrack = (AudioTrack) this.first;
        Handler handler = (Handler) this.second;
        Callback2 onInvalid = (Callback2) this.third;
        try {
          audioTrack.flush();
          audioTrack.release();
        } finally {
          // The finally block runs even if flush or release throws. The invalidation callback is
          // posted only while the handler's looper thread is still alive.
          if (handler.getLooper().getThread().isAlive()) {
            handler.post(new PostedTask(1, onInvalid));
          }
          // Each release decrements a shared counter under one lock; the call that brings it to
          // zero shuts down and clears the shared executor. For example, with two releases pending
          // the first leaves 1 and keeps the executor, and the second reaches 0 and shuts it down.
          synchronized (AudioOutput.releaseLock) {
            int count = AudioOutput.pendingReleaseCount - 1;
            AudioOutput.pendingReleaseCount = count;
            if (count == 0) {
              AudioOutput.releaseExecutor.shutdown();
              AudioOutput.releaseExecutor = null;
            }
          }
        }
      }
    }
  }
}
