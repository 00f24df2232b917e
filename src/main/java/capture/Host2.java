package capture;

import permissions.PermissionHandler;

/** A capture host: whether it is active, and who handles its permission requests. */
public class Host2 {
    public boolean active;
    public PermissionHandler delegate;
}
