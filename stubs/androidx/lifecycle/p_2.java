// Stand-in for the lifecycle library's Lifecycle: its current state c.
package androidx.lifecycle;

public class p_2 {
    public o_2 c = o_2.INITIALIZED;
}
