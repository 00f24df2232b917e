// Stand-in for the media library's wake-lock manager handle.
package player;

public final class WakeLockHandle {
    public camera.ObjectHolder holder;
}
