// Stand-in for the media library's player: current message (j) and renderer holder (n).
package z2;

public class d0_2 {
    public Object j;
    public u.k_2 n;
}
