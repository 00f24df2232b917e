// Stand-in for the camera library's capture result; c is its sensor timestamp.
package androidx.camera.core.impl;

public interface q_2 {
    long c();
}
