// Stand-in for the media library's display-info callback: 5G non-standalone overrides give 10, else 5.
package player;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver observer;

    public DisplayInfoCallback(NetworkTypeObserver observer) {
        this.observer = observer;
    }

    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED || override == 4;
        observer.updateNetworkType(nsa ? 10 : 5);
    }
}
