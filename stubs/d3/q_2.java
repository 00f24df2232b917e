// Stand-in for the browser library's session holder Z.
package d3;

public class q_2 {
    public com.google.crypto.tink.internal.i0_2 Z;
}
