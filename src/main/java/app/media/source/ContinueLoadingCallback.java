/*
 * A callback that is handed a loader asking to continue loading.
 */
package app.media.source;

public interface ContinueLoadingCallback {
    void onContinueLoadingRequested(SequenceableLoader loader);
}
