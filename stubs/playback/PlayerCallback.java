// Stand-in for the media library's player callback.
package playback;

public interface PlayerCallback {
}
