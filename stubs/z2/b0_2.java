// Stand-in for the media library's player message: the player it belongs to (b).
package z2;

public class b0_2 {
    public d0_2 b;
}
