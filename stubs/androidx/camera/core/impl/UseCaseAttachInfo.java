// Stand-in for the camera library's use-case attach info: whether the use case is attached and active.
package androidx.camera.core.impl;

public class UseCaseAttachInfo {
    public boolean attached;
    public boolean active;
}
