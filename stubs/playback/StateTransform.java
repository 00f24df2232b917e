// Stand-in for the media library's state update.
package playback;

public interface StateTransform {
    Object apply(Object state);
}
