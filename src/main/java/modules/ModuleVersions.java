package modules;

import android.content.Context;

/** Reads a module's local and remote versions; handed in by the module loader. */
public interface ModuleVersions {
    int getLocalVersion(Context context, String lib);

    int getRemoteVersion(Context context, String lib, boolean forceStaging);
}
