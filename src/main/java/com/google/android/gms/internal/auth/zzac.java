/*
 * Sends one boolean to a remote service as transaction 1 and reports success straight away. The
 * constructor passes the client and result callback to the base class and keeps the flag.
 * doExecute takes the connected client, reaches its service as a proxy, writes the flag into a
 * parcel and sends it.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

import service.TransferService;
import service.TransferServiceProxy;

final class zzac extends d_2 {

    final boolean zza;

    public zzac(zzal api, i_2 googleApiClient,
                o_2 resultCallback, boolean enabled) {
        super(googleApiClient, resultCallback);
        this.zza = enabled;
    }

    @Override
    public final void doExecute(b_2 apiClient) {
        TransferService service = (TransferService) ((zzam) apiClient).getService();
        zza proxy = (TransferServiceProxy) service;
        Parcel parcel = proxy.zza();
        // The flag is written after whatever the proxy's zza placed in the fresh parcel, and the
        // receiver must read it back in that position.
        zzc.zzc(parcel, zza);
        proxy.zzc(1, parcel);
        // The result is set as soon as the parcel is sent, without reading any reply, so callers
        // always get the fixed Status.i.
        setResult(new zzaj(Status.i));
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        // Used when the call cannot run; the given status is wrapped in the same zzaj type that a
        // successful call produces.
        return new zzaj(status);
    }
}
