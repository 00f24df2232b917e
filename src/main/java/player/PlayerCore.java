package player;

/** A player, used on the thread that made it. */
public final class PlayerCore {
    public final Thread thread = Thread.currentThread();
    public PlayerState state = new PlayerState();

    public void verifyThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
