// Stand-in for the services library's connected client: getService() hands out the service proxy.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public class ConnectedClient {
    public final IInterface service;

    public ConnectedClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}
