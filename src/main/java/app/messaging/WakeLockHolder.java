package app.messaging;

import android.content.Intent;
import android.os.PowerManager;

// The wake lock held while a wakeful intent is handled.
public class WakeLockHolder {
    public static final String EXTRA_WAKEFUL_INTENT = "app.messaging.wakefulintent";
    public static PowerManager.WakeLock wakeLock;

    // Releases the lock once for an intent that was started wakefully.
    public static synchronized void completeWakefulIntent(Intent intent) {
        if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
            intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
            wakeLock.release();
        }
    }
}
