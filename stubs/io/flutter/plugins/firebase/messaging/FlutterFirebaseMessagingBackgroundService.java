// Stand-in for the messaging plugin's background service: f0 runs queued messages. With no engine to run
// them here, it only releases the waiter.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import android.os.IBinder;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService extends android.app.Service {
    public interface Runner {
        void F(Intent intent, CountDownLatch latch);
    }

    public static Runner f0 = (intent, latch) -> latch.countDown();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
