// Stand-in for the camera library's streaming use-case config.
package androidx.camera.core.impl;

public class t0_2 implements e2_2 {
}
