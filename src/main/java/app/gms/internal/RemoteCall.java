package app.gms.internal;

import android.os.RemoteException;

/** A call made on a connected client, completing the task source. */
public interface RemoteCall {
    void accept(Object client, Object completionSource) throws RemoteException;
}
