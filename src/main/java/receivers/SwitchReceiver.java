package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import mobile.scanner.PostedTask;
import player.NetworkTypeObserver;

/** The network-type observer's connectivity receiver (kind 1): a change re-reads the network type on the observer's executor. */
public final class SwitchReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public SwitchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onReceive(Context context, Intent intent) {
        ((NetworkTypeObserver) target).executor.execute(new PostedTask(22, this, context));
    }
}
