// Stand-in for the media library's event dispatcher: the handler (a) and the listener (b) it posts to.
package t3;

import android.os.Handler;

public class e0_2 {
    public Handler a;
    public t2.i b;
}
