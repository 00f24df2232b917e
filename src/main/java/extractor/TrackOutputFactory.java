/*
 * Makes a track sink per track id and type, and hears seek-index, reset and detach events.
 */
package extractor;

public interface TrackOutputFactory {
    TrackSink createLayout(int id, int type);

    void onEvent(SeekIndex seekIndex);

    void onReset();

    void onDetach();
}
