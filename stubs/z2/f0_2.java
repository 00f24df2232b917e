// Stand-in for the media library's audio renderer clock: parameters, position, the position flag (Q1) and its event dispatcher (F1).
package z2;

public class f0_2 implements x2.n0_2 {
    public boolean Q1;
    public t3.e0_2 F1 = new t3.e0_2();
    public q2.i0_2 params = new q2.i0_2();
    public long position;

    public void F(q2.i0_2 playbackParameters) {
        params = playbackParameters;
    }

    public long G() {
        return position;
    }

    public boolean l() {
        return false;
    }

    public q2.i0_2 x() {
        return params;
    }
}
