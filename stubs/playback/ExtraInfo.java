// Stand-in for the media library's decoder-reuse info.
package playback;

public final class ExtraInfo {
}
