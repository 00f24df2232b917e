/*
 * Carries one deferred action as an int code plus two untyped objects, and run() switches on the
 * code to cast those objects and carry the action out. The actions include sending connection
 * types and barcode results or errors to event sinks and pending results, camera-session
 * bookkeeping, network-type detection, wake-lock release and player output updates. Callers pick
 * the code and must pass an owner and data of the types that branch casts to. Case 23 builds a
 * code-24 task and runs it on a new thread; 29 and every other unlisted code take the default
 * branch.
 */
package mobile.scanner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Surface;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionError;
import androidx.camera.core.impl.SessionErrorListener;
import androidx.camera.core.impl.UseCaseAttachInfo;

import analysis.BarcodeAnalyzer;

import analytics.EventCollector;
import analytics.EventTime;
import analytics.SimpleEvent;

import audio.AudioHolder;

import app.bridge.DispatchAdapter;

import camera.CameraSession;
import camera.CaptureCallbackSet;
import camera.CaptureResultListener;
import camera.Dispatcher;
import camera.ObjectHolder;
import camera.RequestTracker;

import channel.EventSink;

import concurrent.FutureCompleter;

import core.CaptureConverter;
import core.DefaultExecutor;
import core.TaskWrapper;

import futures.FutureChain;

import handlers.IntentHandler;
import handlers.ValueSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import media.EventPayload;
import media.FormatInfo;

import output.OutputBridge;
import output.OutputRelay;

import playback.EventNotification;
import playback.ExtraInfo;
import playback.PlayerCallback;
import playback.PlayerImpl;
import playback.StateTransform;
import playback.StatsSnapshot;

import player.AudioReadyListener;
import player.DisplayInfoCallback;
import player.HandlerWrapper;
import player.NetworkTypeObserver;
import player.StateUpdateTask;
import player.ValueConsumer;
import player.WakeLockHandle;

import preview.StartResult;

import receivers.EventTask;
import receivers.SwitchReceiver;

import requests.RequestTask;

import results.BarcodeCapture;
import results.PendingResult;

import scanner.AlreadyStartedException;
import scanner.CameraException;
import scanner.NoCameraException;
import scanner.ScanStreamHandler;

import source.SourceUpdater;

import state.StateHolder;

import tasks.Completer;

import tracks.TrackParameters;

public final class PostedTask implements Runnable {
    /**
     * Selects the branch in run(); 29 and any value not listed reach the default branch.
     */
    public final int code;
    /**
     * owner and data are cast in run() to the types the chosen branch expects, so a mismatch
     * throws ClassCastException only when the task runs, not when it is built.
     */
    public final Object owner;
    public final Object data;

    public PostedTask(int code, Object owner, Object data) {
        this.code = code;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Fixes the code to 28, so run() stores format as the player's current format and reports it.
     */
    public PostedTask(OutputBridge bridge, FormatInfo format, ExtraInfo extra) {
        this.code = 28;
        this.owner = bridge;
        this.data = format;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                NetworkStreamHandler handler = (NetworkStreamHandler) this.owner;
                ArrayList connectionTypes = (ArrayList) this.data;
                // eventSink is read when the task runs, not when it is posted;
                // NetworkStreamHandler and NetworkChangeCallback post these tasks to a main-looper
                // handler.
                handler.eventSink.success(connectionTypes);
                break;
            }
            case 1: {
                ((ValueConsumer) this.owner).accept(this.data);
                break;
            }
            case 2: {
                SourceUpdater updater = (SourceUpdater) this.owner;
                TrackParameters params = (TrackParameters) this.data;
                updater.update(params);
                break;
            }
            case 3: {
                IntentHandler handler = (IntentHandler) this.owner;
                Intent intent = (Intent) this.data;
                handler.handle(intent);
                break;
            }
            case 4: {
                ValueSource reader = (ValueSource) this.owner;
                Completer promise = (Completer) this.data;
                // complete sits inside the try, so an exception thrown by complete itself, not
                // only one from read, also ends up in fail.
                try {
                    Object result = reader.read();
                    promise.complete(result);
                } catch (Exception e) {
                    promise.fail(e);
                }
                break;
            }
            case 5: {
                PendingResult wrapper = (PendingResult) this.owner;
                ((PendingResult) wrapper.delegate).success(this.data);
                break;
            }
            case 6: {
                DispatchAdapter adapter = (DispatchAdapter) this.owner;
                Object event = this.data;
                EventSink sink = (EventSink) adapter.first;
                // With no sink attached the event is dropped, not queued.
                if (sink != null) {
                    sink.success(event);
                }
                break;
            }
            case 7: {
                DispatchAdapter adapter = (DispatchAdapter) this.owner;
                String error = (String) this.data;
                EventSink sink = (EventSink) adapter.first;
                // Same null rule as code 6; the message is sent with a fixed barcode error code
                // and no details.
                if (sink != null) {
                    sink.error("MOBILE_SCANNER_BARCODE_ERROR", error, null);
                }
                break;
            }
            case 8: {
                ScanStreamHandler handler = (ScanStreamHandler) this.owner;
                BarcodeCapture capture = (BarcodeCapture) this.data;
                EventSink sink = handler.sink;
                if (sink != null) {
                    // The capture is converted to a sink-ready value before sending; a null sink
                    // drops it.
                    sink.success(CaptureConverter.convert(capture));
                }
                break;
            }
            case 9: {
                BarcodeAnalyzer analyzer = (BarcodeAnalyzer) this.owner;
                String error = (String) this.data;
                PendingResult pending = (PendingResult) analyzer.pendingResult;
                if (pending != null) {
                    pending.error("MOBILE_SCANNER_BARCODE_ERROR", error, null);
                }
                // Cleared whether or not a result was waiting, so codes 9 and 12 answer each
                // pending result at most once, and a later outcome with nothing pending is
                // dropped.
                analyzer.pendingResult = null;
                break;
            }
            case 10: {
                PendingResult pending = (PendingResult) this.owner;
                StartResult startResult = (StartResult) this.data;
                // Eight top-level keys; width and height are nested under size, so the receiver
                // reads size.width, not a top-level width. MapsKt.mapOf keeps insertion order, so
                // the keys come out in the order of the entries array.
                Pair[] entries = new Pair[8];
                Pair textureIdEntry = new Pair("textureId", startResult.textureId);
                Pair widthEntry = new Pair("width", startResult.width);
                Pair heightEntry = new Pair("height", startResult.height);
                Map sizeMap = MapsKt.mapOf(widthEntry, heightEntry);
                Pair sizeEntry = new Pair("size", sizeMap);
                Pair orientationEntry = new Pair("naturalDeviceOrientation", startResult.naturalDeviceOrientation);
                Pair cropEntry = new Pair("handlesCropAndRotation", startResult.handlesCropAndRotation);
                Pair sensorEntry = new Pair("sensorOrientation", startResult.sensorOrientation);
                Pair torchEntry = new Pair("currentTorchState", startResult.currentTorchState);
                Pair camerasEntry = new Pair("numberOfCameras", startResult.numberOfCameras);
                Pair directionEntry = new Pair("cameraDirection", startResult.cameraDirection);
                entries[0] = textureIdEntry;
                entries[1] = sizeEntry;
                entries[2] = orientationEntry;
                entries[3] = cropEntry;
                entries[4] = sensorEntry;
                entries[5] = torchEntry;
                entries[6] = camerasEntry;
                entries[7] = directionEntry;
                Map result = MapsKt.mapOf(entries);
                pending.success(result);
                break;
            }
            case 11: {
                Exception error = (Exception) this.owner;
                PendingResult pending = (PendingResult) this.data;
                // Checked in this order and the first match wins. Any other exception gets the
                // generic code, and so does a null owner, since null fails every instanceof. The
                // exception's own message is not passed on.
                if (error instanceof AlreadyStartedException) {
                    pending.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                } else if (error instanceof CameraException) {
                    pending.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                } else if (error instanceof NoCameraException) {
                    pending.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                } else {
                    pending.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                }
                break;
            }
            case 12: {
                BarcodeAnalyzer analyzer = (BarcodeAnalyzer) this.owner;
                List barcodeData = (List) this.data;
                PendingResult pending = (PendingResult) analyzer.pendingResult;
                if (pending != null) {
                    // The result has two keys: name, fixed to barcode, and data, holding the list
                    // as given.
                    Pair barcodeItem = new Pair("name", "barcode");
                    Pair dataItem = new Pair("data", barcodeData);
                    Map result = MapsKt.mapOf(barcodeItem, dataItem);
                    pending.success(result);
                }
                analyzer.pendingResult = null;
                break;
            }
            case 13: {
                // Cache the AudioManager, then notify the listener
                Context context = (Context) this.owner;
                AudioReadyListener listener = (AudioReadyListener) this.data;
                // The static field is set before onReady, so the listener can read it as soon as
                // it is called.
                AudioHolder.audioManager = (AudioManager) context.getSystemService("audio");
                listener.onReady();
                break;
            }
            case 14: {
                RequestTracker tracker = (RequestTracker) this.owner;
                FutureCompleter completer = (FutureCompleter) this.data;
                // A fresh id is taken before the RequestTask is built, so each posted task carries
                // its own id. FutureChain.propagate then links the wrapped task to completer using
                // DefaultExecutor.
                long id = tracker.nextId();
                FutureChain.propagate(true, TaskWrapper.wrap(new RequestTask(tracker, id)), completer, DefaultExecutor.get());
                break;
            }
            case 15: {
                // Remove the listeners that are done with this capture result
                CaptureCallbackSet callbackSet = (CaptureCallbackSet) this.owner;
                TotalCaptureResult result = (TotalCaptureResult) this.data;
                // Matches are collected first and removed after the loop, because removing from
                // callbacks while iterating over it would throw ConcurrentModificationException. A
                // listener that returns false stays registered for later results.
                HashSet matchingCallbacks = new HashSet();
                HashSet<CaptureResultListener> callbacks = callbackSet.callbacks;
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    CaptureResultListener callback = (CaptureResultListener) it.next();
                    if (callback.onCaptureResult(result)) {
                        matchingCallbacks.add(callback);
                    }
                }
                if (!matchingCallbacks.isEmpty()) {
                    callbacks.removeAll(matchingCallbacks);
                }
                break;
            }
            case 16: {
                // Report that the session surface needs a reset
                SessionErrorListener errorListener = (SessionErrorListener) this.owner;
                SessionConfig sessionConfig = (SessionConfig) this.data;
                errorListener.onError(sessionConfig, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                break;
            }
            case 17: {
                // Cleanup Surface and SurfaceTexture resources
                Surface surface = (Surface) this.owner;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.data;
                // The Surface is released first, then the SurfaceTexture.
                surface.release();
                surfaceTexture.release();
                break;
            }
            case 18: {
                // Report whether the metering-repeating use case is attached; false when there is none
                CameraSession session = (CameraSession) this.owner;
                FutureCompleter completer = (FutureCompleter) this.data;
                Dispatcher meteringRepeating = session.meteringRepeating;
                if (meteringRepeating == null) {
                    completer.set(false);
                } else {
                    String id = CameraSession.idOf(meteringRepeating);
                    // Example: with meteringRepeating set and its id attached in attachState, the
                    // completer gets true; set but not attached gives false.
                    completer.set(session.attachState.isAttached(id));
                }
                break;
            }
            case 19: {
                CameraSession session = (CameraSession) this.owner;
                String useCaseId = (String) this.data;
                
                // Log inactive use case
                session.log("Use case " + useCaseId + " INACTIVE", null);
                
                // Mark the use case inactive and drop it once it is detached
                LinkedHashMap entries = session.attachState.entries;
                // An unknown id is ignored. A known one is removed only when it is both inactive
                // and detached, so an attached entry stays in the map with active false.
                if (entries.containsKey(useCaseId)) {
                    UseCaseAttachInfo info = (UseCaseAttachInfo) entries.get(useCaseId);
                    info.active = false;
                    if (!info.attached) {
                        entries.remove(useCaseId);
                    }
                }
                
                // Runs whether or not the id was known.
                session.updateSession();
                break;
            }
            case 20: {
                // Apply the update and post the new state while the handler thread is alive
                StateHolder holder = (StateHolder) this.owner;
                StateTransform stateUpdate = (StateTransform) this.data;
                // The new state is stored on the holder before anything is posted, so it persists
                // even when the post below is skipped.
                Object updatedState = stateUpdate.apply(holder.state);
                holder.state = updatedState;
                StateUpdateTask updateTask = new StateUpdateTask(holder, updatedState, 1);
                HandlerWrapper handler = (HandlerWrapper) holder.handler;
                Looper looper = handler.handler.getLooper();
                // A handler whose looper thread has ended cannot run the task, so in that case the
                // update is not posted.
                if (looper.getThread().isAlive()) {
                    handler.post(updateTask);
                }
                break;
            }
            case 21: {
                NetworkTypeObserver observer = (NetworkTypeObserver) this.owner;
                Context appContext = (Context) this.data;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registered on the context passed as data. The receiver is built with code 1 and
                // the observer as its target, and code 22 reads that target back from a
                // SwitchReceiver.
                SwitchReceiver networkReceiver = new SwitchReceiver(1, observer);
                appContext.registerReceiver(networkReceiver, filter);
                break;
            }
            case 22: {
                SwitchReceiver receiver = (SwitchReceiver) this.owner;
                Context context = (Context) this.data;
                NetworkTypeObserver observer = (NetworkTypeObserver) receiver.target;
                // A null ConnectivityManager skips detection and leaves connectionType at 0.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                
                // First get legacy connection type
                int connectionType = 0;
                // The label lets the SecurityException handler leave the whole detection block
                // with connectionType still 0.
                detect:
                if (cm != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = cm.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        // ACCESS_NETWORK_STATE not set
                        break detect;
                    }
                    if (networkInfo != null && networkInfo.isConnected()) {
                        switch (networkInfo.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                                connectionType = 2;
                                break;
                            case ConnectivityManager.TYPE_WIMAX:
                                connectionType = 5;
                                break;
                            case ConnectivityManager.TYPE_ETHERNET:
                                connectionType = 7;
                                break;
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                            case ConnectivityManager.TYPE_MOBILE:
                                switch (networkInfo.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        connectionType = 3;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        connectionType = 4;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        connectionType = 5;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        connectionType = 2;
                                        break;
                                    // NR maps to 9 only on API 29 or above; below that the break
                                    // leaves connectionType at 0.
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            connectionType = 9;
                                        }
                                        break;
                                    default:
                                        connectionType = 6;
                                }
                                break;
                            default:
                                connectionType = 8;
                        }
                    } else {
                        connectionType = 1;
                    }
                }
                
                // On API 31+ type 5 is resolved further through a telephony callback
                // Only the value 5 on API 31 and above is refined. Every other value is reported
                // as is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && connectionType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        // A null TelephonyManager makes this throw NullPointerException, which the
                        // catch below turns into reporting 5 unrefined.
                        telephonyManager.getClass();
                        DisplayInfoCallback callback = new DisplayInfoCallback(observer);
                        // The callback is registered on the observer's executor and unregistered
                        // right after. On this path the branch makes no updateNetworkType call of
                        // its own; only the catch reports a value.
                        telephonyManager.registerTelephonyCallback(observer.executor, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        observer.updateNetworkType(5);
                    }
                } else {
                    observer.updateNetworkType(connectionType);
                }
                break;
            }
            case 23: {
                // Release the wake lock on a separate thread if it is still flagged
                WakeLockHandle handle = (WakeLockHandle) this.owner;
                AtomicBoolean wakeLockAcquired = (AtomicBoolean) this.data;
                ObjectHolder wakeLockManager = handle.holder;
                // Throws NullPointerException when the handle has no holder, before the flag is
                // read.
                wakeLockManager.getClass();
                // Checked here so no thread is started when nothing is held, then checked again
                // under the holder's lock in code 24, since another thread may change the flag in
                // between.
                if (wakeLockAcquired.get()) {
                    PostedTask task = new PostedTask(24, wakeLockManager, wakeLockAcquired);
                    // The release runs on a new named thread, so this run() returns without
                    // waiting for it.
                    new Thread(task, "ExoPlayer:WakeLockManager").start();
                }
                break;
            }
            case 24: {
                // Release wake lock if held
                ObjectHolder wakeLockManager = (ObjectHolder) this.owner;
                AtomicBoolean wakeLockAcquired = (AtomicBoolean) this.data;
                // Holding the holder's monitor keeps the flag check and the release together
                // against other code that locks the same holder. A null wake lock is skipped.
                synchronized (wakeLockManager) {
                    if (wakeLockAcquired.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockManager.value;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                break;
            }
            case 25: {
                // Forward the payload to the relay's target
                ObjectHolder holder = (ObjectHolder) this.owner;
                EventPayload payload = (EventPayload) this.data;
                // The relay is kept in holder.value; its target receives the payload unchanged.
                OutputRelay relay = (OutputRelay) holder.value;
                relay.target.accept(payload);
                break;
            }
            case 26: {
                // Pass the callback to the player's callback set
                OutputBridge bridge = (OutputBridge) this.owner;
                PlayerCallback callback = (PlayerCallback) this.data;
                PlayerImpl player = bridge.listener.player;
                ObjectHolder.forward(player.callbacks, callback);
                break;
            }
            case 27: {
                // Store the payload and notify the listeners
                OutputBridge bridge = (OutputBridge) this.owner;
                EventPayload payload = (EventPayload) this.data;
                PlayerImpl player = bridge.listener.player;
                // Stored before send, so any listener reached by send already sees the new payload
                // as lastEvent.
                player.lastEvent = payload;
                player.events.send(25, new EventNotification(payload));
                break;
            }
            case 28: {
                // Update the format and report the event
                OutputBridge bridge = (OutputBridge) this.owner;
                FormatInfo format = (FormatInfo) this.data;
                PlayerImpl player = bridge.listener.player;
                player.format = format;
                EventCollector collector = player.collector;
                // The event is stamped with the collector's current event time, after the new
                // format is stored.
                collector.sendEvent(collector.currentEventTime(), 1017, new SimpleEvent(12));
                break;
            }
            default: {
                // Report the stats for the reading period and clear the format
                OutputBridge bridge = (OutputBridge) this.owner;
                StatsSnapshot stats = (StatsSnapshot) this.data;
                // Acquires and releases the stats monitor, so this waits for any thread that holds
                // it before stats is passed on.
                synchronized (stats) {}
                PlayerImpl player = bridge.listener.player;
                EventCollector collector = player.collector;
                // The event time comes from the tracker's reading period, not from the current
                // time as in code 28.
                EventTime eventTime = collector.eventTimeFor(collector.tracker.readingPeriod);
                collector.sendEvent(eventTime, 1020, new EventTask(28, eventTime, stats));
                // Cleared only after the event has been sent.
                player.format = null;
                break;
            }
        }
    }
}
