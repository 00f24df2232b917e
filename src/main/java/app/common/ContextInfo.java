package app.common;

import android.app.Application;
import android.content.Context;

public final class ContextInfo {
    // The name of this process, or the package name where the platform gives none.
    public static String processName(Context context) {
        String name = Application.getProcessName();
        return name != null ? name : context.getPackageName();
    }
}
