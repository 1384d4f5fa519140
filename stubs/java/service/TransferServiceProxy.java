package service;

import android.os.IBinder;

import com.google.android.gms.internal.auth.zza;

/**
 * Stand-in for Play services' account-transfer service proxy: requests go to the remote binder.
 */
public final class TransferServiceProxy extends zza implements TransferService {

    public TransferServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
