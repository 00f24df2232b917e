// Stand-in for a plugin library's two-slot holder: the RTSP listener (Y = session callback, Z =
// client), a DESCRIBE response (Y = headers, Z = description) and a channel API holder (Y =
// messenger, Z = suffix).
package fe;

public class a_2 {
    public interface Callback {
        void onDescribeResponse(a_2 describeResponse);

        void onPauseSuccess();
    }

    public Object Y;
    public Object Z;
    public final int kind;

    public a_2(Object y, Object z, int kind, boolean unused) {
        Y = y;
        Z = z;
        this.kind = kind;
    }

    public void onDescribeResponse(a_2 describeResponse) {
        ((Callback) Y).onDescribeResponse(describeResponse);
    }

    public void onPauseSuccess() {
        ((Callback) Y).onPauseSuccess();
    }
}
