/*
 * Gives a selection's length and whether the entry at an index is marked at a given time.
 */
package app.track;

public interface TrackChoice {
    int length();

    boolean isMarkedAt(long nowMs, int index);
}
