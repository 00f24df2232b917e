package app.common;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class ContextInfo {
    // The name of this process, or the package name where the platform gives none.
    public static String processName(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return name != null ? name : context.getPackageName();
    }
}
