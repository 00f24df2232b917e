package app.modules;

import android.content.Context;

public final class ModuleVersions {
    // The version of the module bundled with the app, read from its descriptor; 0 if absent.
    public static int localVersion(Context context, String moduleId, boolean remote) {
        try {
            Class descriptor = context.getClassLoader().loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
