/*
 * An immutable status code and pending intent; ResolutionHelper's cancel report uses code 13 and a
 * null intent.
 */
package app.availability;

import android.app.PendingIntent;

public final class ConnectionResult {
    public final int code;
    public final PendingIntent pendingIntent;

    public ConnectionResult(int code, PendingIntent pendingIntent) {
        this.code = code;
        this.pendingIntent = pendingIntent;
    }
}
