package mobile.scanner;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import dispatch.SwitchTask;

import java.util.ArrayList;

import network.ConnectivityHelper;

/**
 * ConnectivityManager calls these methods on its own thread. Each result is posted to the plugin's
 * main-thread handler instead of being sent to the sink here.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStreamHandler plugin;

    public NetworkChangeCallback(NetworkStreamHandler owner) {
        super();
        this.plugin = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        ConnectivityHelper connectivitySystemService = plugin.systemServices;
        Object service = connectivitySystemService.connectivityManager;
        ConnectivityManager connectivityManager = (ConnectivityManager) service;
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
        ArrayList changes = ConnectivityHelper.toConnectionTypes(nc);
        PostedTask postedTask = new PostedTask(0, plugin, changes);
        plugin.mainHandler.post(postedTask);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities nc) {
        ConnectivityHelper connectivitySystemService = plugin.systemServices;
        // Throws NullPointerException if systemServices is null, even though only the passed
        // capabilities are used.
        connectivitySystemService.getClass();
        ArrayList changes = ConnectivityHelper.toConnectionTypes(nc);
        PostedTask postedTask = new PostedTask(0, plugin, changes);
        plugin.mainHandler.post(postedTask);
    }

    @Override
    public final void onLost(Network network) {
        SwitchTask workRunnable = new SwitchTask(29, plugin);
        // A loss is handled on the main thread 500 ms later, not at once.
        plugin.mainHandler.postDelayed(workRunnable, 500L);
    }
}
