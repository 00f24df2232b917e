// Stand-in for a library's holder of an atomic result A0.
package g3;

import java.util.concurrent.atomic.AtomicReference;

public abstract class q_2 {
    public final AtomicReference<Object> A0 = new AtomicReference<>();
    public Object u0;

    public abstract Object S(t.s_2 value, Object current, int flags);
}
