/*
 * Streams connection-type lists to a listener. onListen stores the sink, registers a
 * NetworkChangeCallback for the default network and posts the current state at once. onCancel
 * unregisters that callback. Callback events reach the sink through PostedTask on the main thread,
 * while a broadcast passed to onReceive is sent directly on the thread that delivers it.
 */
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

import network.ConnectivityHelper;

public final class NetworkStreamHandler extends BroadcastReceiver implements StreamHandler {
    public EventSink eventSink;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null from onListen until onCancel. A second onListen without onCancel replaces it, so
     * onCancel then unregisters only the latest one.
     */
    public NetworkChangeCallback networkCallback;
    public final ConnectivityHelper systemServices;

    public NetworkStreamHandler(Context context, ConnectivityHelper systemServices) {
        this.systemServices = systemServices;
    }

    @Override
    public final void onCancel() {
        NetworkChangeCallback callback = this.networkCallback;
        if (callback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.systemServices.connectivityManager;
            connectivityManager.unregisterNetworkCallback(callback);
            this.networkCallback = null;
        }
    }

    @Override
    public final void onListen(Object arguments, EventSink sink) {
        // Stored before registering, because callbacks that fire right after registration post
        // tasks that read eventSink.
        this.eventSink = sink;
        NetworkChangeCallback networkChangeCallback = new NetworkChangeCallback(this);
        this.networkCallback = networkChangeCallback;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.systemServices.connectivityManager;
        connectivityManager.registerDefaultNetworkCallback(networkChangeCallback);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
        // Gives the listener an initial value without waiting for the first network change, using
        // the same main-thread path as the callbacks.
        this.mainHandler.post(new PostedTask(0, this, ConnectivityHelper.toConnectionTypes(nc)));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        EventSink sink = this.eventSink;
        // Broadcasts that arrive before any onListen are ignored.
        if (sink != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.systemServices.connectivityManager;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            sink.success(ConnectivityHelper.toConnectionTypes(networkCapabilities));
        }
    }
}
