// Stand-in for the media library's renderer output bridge to the player.
package output;

public final class OutputBridge {
    public final playback.PlayerListener listener;

    public OutputBridge(playback.PlayerListener listener) {
        this.listener = listener;
    }
}
