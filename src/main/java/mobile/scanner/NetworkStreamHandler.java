package mobile.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import channel.EventSink;
import channel.StreamHandler;

import java.util.ArrayList;

import network.ConnectivityHelper;

/**
 * Streams connection type lists to the event sink. They come from network callbacks while
 * listening and from broadcasts delivered to onReceive.
 */
public final class NetworkStreamHandler extends BroadcastReceiver implements StreamHandler {
    public EventSink eventSink;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public NetworkChangeCallback networkCallback;
    public final ConnectivityHelper systemServices;

    /**
     * The context is not stored; only the helper is kept.
     */
    public NetworkStreamHandler(Context context, ConnectivityHelper systemServices2) {
        this.systemServices = systemServices2;
    }

    @Override
    public final void onCancel() {
        NetworkChangeCallback callback = this.networkCallback;
        // Only a registered callback is unregistered. It is then cleared, so a second cancel does
        // nothing.
        if (callback != null) {
            Object service = this.systemServices.connectivityManager;
            ConnectivityManager connectivityManager = (ConnectivityManager) service;
            connectivityManager.unregisterNetworkCallback(callback);
            this.networkCallback = null;
        }
    }

    @Override
    public final void onListen(Object arguments, EventSink sink) {
        // The sink is set before the callback is registered, because posted callback results read
        // it from the main thread.
        this.eventSink = sink;
        NetworkChangeCallback networkChangeCallback = new NetworkChangeCallback(this);
        this.networkCallback = networkChangeCallback;
        ConnectivityHelper connectivitySystemService = this.systemServices;
        Object service = connectivitySystemService.connectivityManager;
        ConnectivityManager connectivityManager = (ConnectivityManager) service;
        connectivityManager.registerDefaultNetworkCallback(networkChangeCallback);
        Object nextService = connectivitySystemService.connectivityManager;
        ConnectivityManager connectivityManager2 = (ConnectivityManager) nextService;
        Network network = connectivityManager2.getActiveNetwork();
        NetworkCapabilities nc = connectivityManager2.getNetworkCapabilities(network);
        // The current state is sent once at listen time, so the listener gets a value before any
        // change.
        ArrayList changes = ConnectivityHelper.toConnectionTypes(nc);
        PostedTask postedTask = new PostedTask(0, this, changes);
        this.mainHandler.post(postedTask);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        EventSink sink = this.eventSink;
        // Nothing is sent before a sink exists. Unlike the callback path, this sends directly on
        // the calling thread.
        if (sink != null) {
            ConnectivityHelper connectivitySystemService = this.systemServices;
            Object service = connectivitySystemService.connectivityManager;
            ConnectivityManager connectivityManager = (ConnectivityManager) service;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            ArrayList changes = ConnectivityHelper.toConnectionTypes(networkCapabilities);
            sink.success(changes);
        }
    }
}
