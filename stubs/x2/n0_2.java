// Stand-in for the media library's media clock: playback parameters (F sets, x reads), position (G), skipped silence (l).
package x2;

public interface n0_2 {
    void F(q2.i0_2 playbackParameters);

    long G();

    boolean l();

    q2.i0_2 x();
}
