// Stand-in for CameraX's surface config type.
package androidx.camera.core.impl;

public class z1_2 {
}
