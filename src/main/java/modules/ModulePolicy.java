package modules;

import android.content.Context;

/** Chooses between the local and the remote version of a module. */
public interface ModulePolicy {
    ModuleSelection resolveLibrary(Context context, String lib, ModuleVersions resolver);
}
