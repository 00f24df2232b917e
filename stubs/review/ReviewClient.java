// Stand-in for the in-app review library's client. The store's review service is not here, so it answers
// "not installed" unless a test's own call puts a service in SERVICE.
package review;

import android.content.Context;
import logging.PlayLogger;
import service.ServiceClient;

public final class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    public static ServiceClient SERVICE;
    public final String packageName;
    public final ServiceClient service;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        service = SERVICE;
    }
}
