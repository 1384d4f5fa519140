/*
 * Binder interface for the seven transfer callbacks that zzas dispatches by transaction code.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import transfer.TransferDetails;
import transfer.TransferInfo;
import transfer.TransferPayload;

public interface zzat extends IInterface {
    void zzh(Status status);

    void zzf(Status status, TransferInfo details);

    void zzg(Status status, TransferPayload data);

    void zze();

    void zzd(Status status);

    void zzb(byte[] data);

    void zzc(TransferDetails details);
}
