package pelvanor;

/** Enumerates the different high-level states of the player. */
public enum PlaybackState {
    /**
     * Declaration order gives ordinals 0 to 4, from idle through completed.
     */
    idle,
    loading,
    buffering,
    ready,
    completed,

}
