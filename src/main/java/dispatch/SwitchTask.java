package dispatch;

import android.net.ConnectivityManager;
import mobile.scanner.NetworkStreamHandler;
import network.ConnectivityHelper;

/** Work posted after a lost network (kind 29): the active network's types go to the handler's sink. */
public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        NetworkStreamHandler plugin = (NetworkStreamHandler) target;
        ConnectivityManager cm = (ConnectivityManager) plugin.systemServices.connectivityManager;
        plugin.eventSink.success(ConnectivityHelper.toConnectionTypes(cm.getNetworkCapabilities(cm.getActiveNetwork())));
    }
}
