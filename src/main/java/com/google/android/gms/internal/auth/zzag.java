/*
 * Sends an Account to a remote service as transaction 3, together with a zzaf callback built from
 * this call. As in zzae, doExecute writes its arguments and sends them without setting a result;
 * only createFailedResult builds one here, wrapping the failure status in zzak.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

import service.TransferService;
import service.TransferServiceProxy;

final class zzag extends d_2 {

    final Account zza;

    public zzag(zzal api, i_2 googleApiClient,
                o_2 resultCallback, Account account) {
        super(googleApiClient, resultCallback);
        this.zza = account;
    }

    @Override
    public final void doExecute(b_2 apiClient) {
        TransferService service = (TransferService) ((zzam) apiClient).getService();
        zzaf callback = new zzaf(this);
        zza proxy = (TransferServiceProxy) service;
        Parcel parcel = proxy.zza();
        // The callback is written before the account, and the receiver must read them in that same
        // order.
        zzc.zze(parcel, callback);
        zzc.zzd(parcel, zza);
        proxy.zzc(3, parcel);
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzak(status);
    }
}
