/*
 * Sends a string to a remote service as transaction 2, together with a zzad callback built from
 * this call. Unlike zzac, doExecute never calls setResult itself; the only result set here is the
 * failure result built by createFailedResult.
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

final class zzae extends d_2 {

    final String zza;

    public zzae(zzal api, i_2 googleApiClient,
                o_2 resultCallback, String scope) {
        super(googleApiClient, resultCallback);
        this.zza = scope;
    }

    @Override
    public final void doExecute(b_2 apiClient) {
        TransferService service = (TransferService) ((zzam) apiClient).getService();
        zzad callback = new zzad(this);
        zza proxy = (TransferServiceProxy) service;
        Parcel parcel = proxy.zza();
        // Argument order is the wire order: the callback is written first and the string second,
        // and they must be read back in that order.
        zzc.zze(parcel, callback);
        parcel.writeString(zza);
        proxy.zzc(2, parcel);
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        // A failure result carries the status and a null second value, because no data came back.
        return new zzai(status, null);
    }
}
