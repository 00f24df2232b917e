package permissions;

/** Handles a permission request. */
public interface PermissionHandler {
    void handle(PermissionRequest request);
}
