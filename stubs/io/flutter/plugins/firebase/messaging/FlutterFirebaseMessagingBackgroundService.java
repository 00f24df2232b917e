// Stand-in for the messaging plugin's background service: f0 runs queued messages.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.concurrent.CountDownLatch;

public abstract class FlutterFirebaseMessagingBackgroundService extends android.app.Service {
    public interface Runner {
        void F(Intent intent, CountDownLatch latch);
    }

    public static Runner f0;
}
