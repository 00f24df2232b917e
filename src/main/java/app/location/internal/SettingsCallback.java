/*
 * A binder the location service calls back with a status followed by a settings response.
 */
package app.location.internal;

import android.os.Binder;
import android.os.Parcel;
import app.tasks.TaskCompletionSource;

/** Binder the service answers: status 0 and the response complete the task, else it fails. */
public class SettingsCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource source;

    public SettingsCallback(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // The status is read before the value. For example, status 6 fails the task with "Location
        // settings status 6", and the value is never read.
        int status = data.readInt();
        if (status == 0) {
            source.setResult(data.readValue(getClass().getClassLoader()));
        } else {
            source.setException(new IllegalStateException("Location settings status " + status));
        }
        // Returns true for every transaction code, without checking the code or writing a reply.
        return true;
    }
}
