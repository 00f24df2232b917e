// Stand-in for the media library's audio-manager-ready listener.
package player;

public interface AudioReadyListener {
    void onReady();
}
