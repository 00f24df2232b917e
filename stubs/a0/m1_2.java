// Stand-in for the camera library's surface provider.
package a0;

public interface m1_2 {
    void h(z1_2 request);
}
