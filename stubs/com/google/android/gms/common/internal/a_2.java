// Stand-in for the services library's connected client: j() hands out the service proxy.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public class a_2 {
    public final IInterface service;

    public a_2(IInterface service) {
        this.service = service;
    }

    public IInterface j() {
        return service;
    }
}
