// Stand-in for the media library's renderer: its own media clock (C), if any.
package x2;

public interface g1_2 {
    n0_2 C();
}
