package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' callback of transaction 2: the bytes the service answers with
 * become the result of the zzae call that sent it.
 */
final class zzad extends zzan {

    final zzae zza;

    zzad(zzae call) {
        this.zza = call;
    }

    @Override
    public void zzb(byte[] data) {
        zza.setResult(new zzai(Status.i, data));
    }
}
