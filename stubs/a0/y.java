// Stand-in for a library's multi-role two-slot callback (kind, a, b).
package a0;

public class y {
    public final int kind;
    public final Object a;
    public final Object b;

    public y(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }
}
