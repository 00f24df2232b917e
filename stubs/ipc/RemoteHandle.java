// Stand-in for the services library's remote handle.
package ipc;

public interface RemoteHandle extends android.os.IInterface {
}
