// Stand-in for the camera library's image-reader proxy.
package a0;

public interface e_2 extends androidx.camera.core.impl.x0_2 {
}
