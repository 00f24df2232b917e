// Stand-in for the camera library's analysis use-case config.
package androidx.camera.core.impl;

public class f1 implements e2_2 {
}
