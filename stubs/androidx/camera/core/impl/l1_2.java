// Stand-in for a CameraX internal interface (obfuscated name) that hands out a k0_2.
package androidx.camera.core.impl;

public interface l1_2 {
    k0_2 o();
}
