package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.s_2;

/**
 * Stand-in for Play services' account-transfer data result: a status and the bytes received.
 */
final class zzai implements s_2 {

    final Status zza;

    final byte[] zzb;

    zzai(Status status, byte[] data) {
        this.zza = status;
        this.zzb = data;
    }

    @Override
    public Status getStatus() {
        return zza;
    }
}
