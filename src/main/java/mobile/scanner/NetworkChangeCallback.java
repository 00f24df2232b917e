/*
 * Watches the default network and turns each change into work on the owner's main-thread handler.
 * A new network or changed capabilities posts the current connection types to the owner's event
 * sink. A lost network posts a task 500 ms later. Every connectivity read goes through the owner's
 * ConnectivityHelper.
 */
package mobile.scanner;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import dispatch.SwitchTask;

import network.ConnectivityHelper;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Set once at construction and never reassigned; supplies the services, the main handler and,
     * through PostedTask, the sink that every callback uses.
     */
    public final NetworkStreamHandler plugin;

    public NetworkChangeCallback(NetworkStreamHandler owner) {
        super();
        this.plugin = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        ConnectivityManager connectivityManager = (ConnectivityManager) plugin.systemServices.connectivityManager;
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
        // Posting moves the sink call off the callback thread and onto the main looper, where code
        // 0 of PostedTask sends the list.
        plugin.mainHandler.post(new PostedTask(0, plugin, ConnectivityHelper.toConnectionTypes(nc)));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities nc) {
        plugin.systemServices.getClass();
        plugin.mainHandler.post(new PostedTask(0, plugin, ConnectivityHelper.toConnectionTypes(nc)));
    }

    @Override
    public final void onLost(Network network) {
        plugin.mainHandler.postDelayed(new SwitchTask(29, plugin), 500L);
    }
}
