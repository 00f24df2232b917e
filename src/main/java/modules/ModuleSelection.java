package modules;

/** The versions found for a module, and which one is chosen: 1 remote, -1 local, 0 none. */
public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
