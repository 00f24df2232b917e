/*
 * Maps a time to its cues, and exposes the event times as an indexed, counted list.
 */
package media;

import java.util.List;

/** Cues over time. */
public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    List getCues(long timeUs);

    int getEventTimeCount();
}
