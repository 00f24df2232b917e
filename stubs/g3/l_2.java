// Stand-in for a library's node with i().
package g3;

public interface l_2 {
    void i();
}
