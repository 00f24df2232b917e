// Stand-in for the camera library's stream spec attached to a use case.
package androidx.camera.core.impl;

public class g_2 {
}
