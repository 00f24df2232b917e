// Stand-in for a plugin library's two-slot holder: the RTSP listener (Y = session callback, Z =
// client), a DESCRIBE response (Y = headers, Z = description) and a channel API holder (Y =
// messenger, Z = suffix).
package fe;

public class a_2 {
    public interface Callback {
        void d0(a_2 describeResponse);

        void e0();
    }

    public Object Y;
    public Object Z;
    public final int kind;

    public a_2(Object y, Object z, int kind, boolean unused) {
        Y = y;
        Z = z;
        this.kind = kind;
    }

    public void d0(a_2 describeResponse) {
        ((Callback) Y).d0(describeResponse);
    }

    public void e0() {
        ((Callback) Y).e0();
    }
}
