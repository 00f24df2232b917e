// Stand-in for the audio-recorder plugin's recorder states.
package uc;

public enum RecordState {
    RECORD, PAUSE, STOP;

    public int id() {
        return ordinal();
    }
}
