// Stand-in for a library's unchecked wrapper of a RemoteException.
package com.google.crypto.tink.internal;

public class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(Throwable cause) {
        super(cause);
    }
}
