// Stand-in for the camera library's processing holder: b0 node, a0 lock holder.
package androidx.camera.core.impl;

public class c1_2 {
    public Object a0;
    public Object b0;
}
