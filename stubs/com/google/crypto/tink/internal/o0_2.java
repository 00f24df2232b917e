// Stand-in for a library's unchecked wrapper of a RemoteException.
package com.google.crypto.tink.internal;

public class o0_2 extends RuntimeException {
    public o0_2(Throwable cause) {
        super(cause);
    }
}
