// Stand-in for the in-app review library's service connection: requests run on its handler.
package service;

import android.os.Handler;
import android.os.Looper;

public final class ServiceClient {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
