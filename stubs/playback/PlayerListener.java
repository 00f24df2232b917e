// Stand-in for the media library's player-side listener.
package playback;

public final class PlayerListener {
    public final PlayerImpl player;

    public PlayerListener(PlayerImpl player) {
        this.player = player;
    }
}
