package preview;

import permissions.PermissionHandler;

/** A preview host: whether it is active, and who handles its permission requests. */
public class Host {
    public boolean active;
    public PermissionHandler delegate;
}
