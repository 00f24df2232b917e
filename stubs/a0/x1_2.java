// Stand-in for a library's holder: Y (sink or API), a0_3 (channel suffix).
package a0;

public class x1_2 {
    public Object Y;
    public Object a0_3;
}
