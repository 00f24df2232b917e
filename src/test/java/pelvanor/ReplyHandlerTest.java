/*
 * Checks that ReplyHandler keeps a pending reply per "listen", clears it on "cancel", and
 * unregisters from the channel when cancel() is called directly.
 */
package pelvanor;

import static org.junit.Assert.*;

import app.dart.DartExecutor;
import messaging.PendingReply;
import org.junit.Test;
import testing.Recorder;

public class ReplyHandlerTest {
    @Test
    public void listenKeepsSinkCancelUnregistersOnce() {
        DartExecutor messenger = new DartExecutor();
        ReplyHandler handler = new ReplyHandler(messenger, "events");
        // Cancelling before any listen must not fail or unregister, since the following listen is
        // still served.
        handler.cancel();
        Recorder.call(messenger, "events", "listen", null);
        PendingReply sink = handler.pending;
        assertNotNull(sink);
        Recorder.call(messenger, "events", "cancel", null);
        assertNull(handler.pending);
        Recorder.call(messenger, "events", "listen", null);
        // Each listen creates a new pending reply instead of reusing the old one.
        assertNotSame(sink, handler.pending);
        // Direct cancel marks the current reply done and removes the channel handler, so the next
        // listen gets notImplemented.
        handler.cancel();
        assertTrue(handler.pending.done.get());
        assertEquals("notImplemented", Recorder.call(messenger, "events", "listen", null).error);
    }
}
