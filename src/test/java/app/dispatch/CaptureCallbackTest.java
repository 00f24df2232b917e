/*
 * Exercises CaptureCallback for three receivers picked by its first constructor argument: a
 * MatchingImageReader that pairs capture results with queued images by timestamp, a SharingNode
 * that forwards each result to its children's repeating callbacks, and a Runnable run at capture
 * start. Each test builds the receiver directly, sets only the fields that path reads, and then
 * checks the receiver's state.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.q_2;
import androidx.camera.core.impl.SessionConfig;
import app.sharing.SharedCaptureResult;
import app.sharing.SharingNode;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureCallbackTest {
    /**
     * Minimal ImageProxy; only its timestamp matters, since that is what matching compares.
     */
    static ImageProxy image(long timestamp) {
        return new ImageProxy() {
            public long getTimestamp() {
                return timestamp;
            }

            public int getWidth() {
                return 0;
            }

            public int getHeight() {
                return 0;
            }

            public app.camera.meta.InfoWrapper getImageInfo() {
                return null;
            }

            public void close() {
            }
        };
    }

    @Test
    public void resultMatchedWithImageOfSameTimestamp() {
        MatchingImageReader reader = new MatchingImageReader();
        ImageProxy image = image(42);
        reader.pendingImages.add(image);
        CaptureCallback callback = new CaptureCallback(0, reader);
        // The result with timestamp 7 has no queued image, so it is kept in pendingResults under
        // 7; the result with 42 pairs with the queued image and lands in matched.
        callback.onCaptureCompleted(1, () -> 7);
        callback.onCaptureCompleted(1, () -> 42);
        assertSame(image, reader.matched.poll().image);
        assertTrue(reader.pendingResults.containsKey(7L));
        // Once the reader is marked closed, a new result is dropped instead of stored.
        reader.closed = true;
        callback.onCaptureCompleted(1, () -> 8);
        assertFalse(reader.pendingResults.containsKey(8L));
    }

    @Test
    public void sharingNodeHandsResultToEachChild() {
        List<q_2> seen = new ArrayList<>();
        CameraUseCase child = new CameraUseCase();
        child.attachedSessionConfig = new SessionConfig();
        // The tag on the child's repeating config is what the shared result carries as tagBundle.
        child.attachedSessionConfig.repeatingCaptureConfig.f = "tag";
        child.attachedSessionConfig.repeatingCaptureConfig.d.add(new CameraCaptureCallback() {
            public void onCaptureCompleted(int id, q_2 result) {
                seen.add(result);
            }
        });
        SharingNode node = new SharingNode();
        node.children.add(child);
        // Selector 2 routes to the sharing node, and the child's callback receives a
        // SharedCaptureResult wrapping the original, whose c() still yields 9.
        new CaptureCallback(2, node).onCaptureCompleted(3, () -> 9);
        SharedCaptureResult shared = (SharedCaptureResult) seen.get(0);
        assertEquals("tag", shared.tagBundle);
        assertEquals(9, shared.c());
    }

    @Test
    public void captureStartedRunsOnMainThread() {
        List<Thread> ran = new ArrayList<>();
        // The runnable is posted, not run inline, so nothing has run until the paused main looper
        // is idled.
        new CaptureCallback(1, (Runnable) () -> ran.add(Thread.currentThread())).onCaptureStarted(0);
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ran);
    }
}
