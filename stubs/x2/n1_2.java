// Stand-in for the media library's standalone clock: keeps its playback parameters (b0) and a base position (c).
package x2;

public class n1_2 {
    public final t2.z_2 a;
    public q2.i0_2 b0 = new q2.i0_2();
    public long c;

    public n1_2(t2.z_2 clock) {
        a = clock;
    }

    public void F(q2.i0_2 playbackParameters) {
        b0 = playbackParameters;
    }

    public long G() {
        return c;
    }
}
