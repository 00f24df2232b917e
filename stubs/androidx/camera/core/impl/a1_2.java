// Stand-in for the camera library's mutable config.
package androidx.camera.core.impl;

public interface a1_2 {
}
