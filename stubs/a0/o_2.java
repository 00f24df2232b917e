// Stand-in for the camera library's transformation-info listener.
package a0;

public interface o_2 {
    void a(y info);
}
