// Stand-in for a CameraX internal type (obfuscated name).
package androidx.camera.core.impl;

public interface k0_2 {
}
