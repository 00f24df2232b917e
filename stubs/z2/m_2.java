// Stand-in for the media library's event runnable: delivers a position to the dispatcher's listener.
package z2;

public class m_2 implements Runnable {
    public final t3.e0_2 a;
    public final long b;

    public m_2(t3.e0_2 dispatcher, long position) {
        a = dispatcher;
        b = position;
    }

    public void run() {
        a.b.a(b);
    }
}
