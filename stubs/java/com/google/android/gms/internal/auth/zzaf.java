package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' callback of transaction 3: the status the service answers with
 * becomes the result of the zzag call that sent it.
 */
final class zzaf extends zzan {

    final zzag zza;

    zzaf(zzag call) {
        this.zza = call;
    }

    @Override
    public void zzd(Status status) {
        zza.setResult(new zzak(status));
    }
}
