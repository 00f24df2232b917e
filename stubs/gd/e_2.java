// Stand-in for a library's connection check.
package gd;

public interface e_2 {
    boolean j();
}
