// Stand-in for the camera library's use-case attach info: e = attached, f = active.
package androidx.camera.core.impl;

public class c2_2 {
    public boolean e;
    public boolean f;
}
