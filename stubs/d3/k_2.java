// Stand-in for the browser library's connection: Y holds the sessions by id.
package d3;

public class k_2 {
    public static final class Sessions {
        public final java.util.HashMap<Object, Object> a0 = new java.util.HashMap<>();
    }

    public Sessions Y;
}
