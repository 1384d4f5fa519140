package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.b_2;

import service.TransferServiceProxy;

/**
 * Stand-in for Play services' account-transfer client: connected to the service's binder, its
 * service is a proxy over that binder.
 */
final class zzam extends b_2 {

    final IBinder remote;

    zzam(IBinder remote) {
        this.remote = remote;
    }

    IInterface getService() {
        return new TransferServiceProxy(remote);
    }
}
