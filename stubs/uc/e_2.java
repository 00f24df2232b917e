// Stand-in for the audio-recorder plugin's recorder states.
package uc;

public enum e_2 {
    RECORD, PAUSE, STOP;

    public int a() {
        return ordinal();
    }
}
