// Stand-in for the media library's audio-manager cache.
package audio;

public final class AudioHolder {
    public static android.media.AudioManager audioManager;
}
