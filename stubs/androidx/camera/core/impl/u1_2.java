// Stand-in for the camera library's session config.
package androidx.camera.core.impl;

public class u1_2 {
}
