package receivers;

import android.content.Intent;

/** Handles a received intent. */
public interface Receiver {
    void handle(Intent intent);
}
