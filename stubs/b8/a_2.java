// Stand-in for a library's base binder proxy: request parcels with the interface token, and transact.
package b8;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
    public final IBinder a;
    public final String b;

    public a_2(IBinder binder, String descriptor) {
        a = binder;
        b = descriptor;
    }

    public Parcel g0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    public Parcel f0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
