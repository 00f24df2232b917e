package app.availability;

import android.content.Context;
import android.content.pm.PackageInstaller;

public final class UpdateChecker {
    // True while an install session for the services package is open.
    public static boolean isUpdating(Context context) {
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (ErrorChecker.SERVICES_PACKAGE.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }
}
