// Stand-in for the in-app review library's client. The review service stands in for the store's: it
// is there only when the store app is installed, so it answers "not installed" otherwise.
package review;

import android.content.Context;
import android.content.pm.PackageManager;
import logging.PlayLogger;
import service.ServiceClient;

public final class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    public final String packageName;
    public final ServiceClient service;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        ServiceClient found = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            found = new ServiceClient();
        } catch (PackageManager.NameNotFoundException e) {
            // The store app is absent: no service.
        }
        service = found;
    }
}
