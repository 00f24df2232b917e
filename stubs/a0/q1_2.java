// Stand-in for the camera library's closeable processing node.
package a0;

public interface q1_2 {
    void e();
}
