package permissions;

/** A request for permissions. */
public class PermissionRequest {
}
