// Stand-in for the camera library's session config builder: l holds its error listeners, c builds.
package androidx.camera.core.impl;

import java.util.ArrayList;

public class t1 {
    public final ArrayList<r1_2> l = new ArrayList<>();

    public u1_2 c() {
        return new u1_2();
    }
}
