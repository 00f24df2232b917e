/*
 * Routes camera capture callbacks to one of several owners, choosing behaviour by the integer kind
 * fixed at construction and casting target to the type that kind expects. Kind 0 hands each
 * completed result to a MatchingImageReader. Kind 2 fans each completed result out to the
 * repeating callbacks of every child use case of a SharingNode. Kind 1 posts a task to the main
 * thread when a capture starts, and any other pairing of kind and event does nothing.
 */
package app.dispatch;

import app.capture.CaptureResultEntry;
import app.core.CameraExecutors;
import app.sharing.SharedCaptureResult;
import app.sharing.SharingNode;

import java.util.HashSet;

public final class CaptureCallback extends androidx.camera.core.impl.CameraCaptureCallback {
    /**
     * Selects the branch in each switch; target must be of the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CaptureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, androidx.camera.core.impl.q_2 result) {
        switch (kind) {
            case 0:
                MatchingImageReader owner = (MatchingImageReader) target;
                // The closed check, the put and the matching run as one step under the reader's
                // lock, so no other holder of that lock sees a half-finished update.
                synchronized (owner.lock) {
                    if (!owner.closed) {
                        owner.pendingResults.put(result.c(), new CaptureResultEntry(result));
                        // matchImages is called after each insertion while the lock is still held.
                        owner.matchImages();
                    }
                }
                break;
            case 2:
                SharingNode node = (SharingNode) target;
                for (CameraUseCase child :
                        (HashSet<CameraUseCase>) node.children) {
                    androidx.camera.core.impl.SessionConfig childConfig =
                            child.attachedSessionConfig;
                    for (androidx.camera.core.impl.CameraCaptureCallback cb :
                            childConfig.repeatingCaptureConfig.d) {
                        // Each callback gets a new SharedCaptureResult wrapping the same result
                        // with the child's repeating config field f and -1L, so one camera result
                        // is delivered once per callback of every child.
                        cb.onCaptureCompleted(captureConfigId, new SharedCaptureResult(result,
                            childConfig.repeatingCaptureConfig.f, -1L));
                    }
                }
                break;
        }
    }

    @Override
    public void onCaptureStarted(int captureConfigId) {
        switch (kind) {
            case 1:
                // The runnable is handed this callback, so the kind-1 work runs on the main thread
                // rather than on the thread that reported the start.
                CameraExecutors.mainThread().execute(new TaskRunnable(6, this));
                break;
        }
    }
}
