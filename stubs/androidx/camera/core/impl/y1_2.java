// Stand-in for CameraX's surface config size class.
package androidx.camera.core.impl;

public class y1_2 {
}
