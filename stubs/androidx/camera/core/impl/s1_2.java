// Stand-in for the camera library's session error kinds.
package androidx.camera.core.impl;

public enum s1_2 {
    SESSION_ERROR_SURFACE_NEEDS_RESET
}
