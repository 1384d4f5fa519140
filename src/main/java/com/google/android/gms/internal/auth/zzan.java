/*
 * Base for the seven transfer callbacks in which every method throws
 * UnsupportedOperationException, so only methods a subclass overrides do any work. zzc, zzb, zzd
 * and zze can be overridden. zzf, zzg and zzh are final, so transactions 2, 3 and 1, which zzas
 * sends to them, always throw here.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import transfer.TransferDetails;
import transfer.TransferInfo;
import transfer.TransferPayload;

public class zzan extends zzas {
    @Override
    public void zzc(TransferDetails details) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzf(Status status, TransferInfo details) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, TransferPayload data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzb(byte[] data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) {
        throw new UnsupportedOperationException();
    }
}
