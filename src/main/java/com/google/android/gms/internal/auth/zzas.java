/*
 * Receives incoming binder transactions for the transfer callbacks and turns each one into a call
 * on a zzat method. zza switches on the transaction code, reads that code's arguments from the
 * parcel in order, calls zzc.zzb on the data and then calls the matching method. Subclasses such
 * as zzan supply the method bodies.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import transfer.TransferDetails;
import transfer.TransferInfo;
import transfer.TransferPayload;

public abstract class zzas extends zzb implements zzat {

    public zzas() {
        // This descriptor identifies the interface the stub answers for, and the sending proxy
        // must use the same one.
        super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // The codes map as 1 to zzh, 2 to zzf, 3 to zzg, 4 to zze, 5 to zzd, 6 to zzb and 7 to
        // zzc, and each handled code returns true.
        switch (code) {
            case 1: {
                Status status = (Status) zzc.zza(data, Status.CREATOR);
                zzc.zzb(data);
                this.zzh(status);
                return true;
            }
            case 2: {
                Status status = (Status) zzc.zza(data, Status.CREATOR);
                // Values are read in the order the sender wrote them; reading the info before the
                // status would decode the wrong types.
                TransferInfo details = (TransferInfo) zzc.zza(data, TransferInfo.CREATOR);
                zzc.zzb(data);
                this.zzf(status, details);
                return true;
            }
            case 3: {
                Status status = (Status) zzc.zza(data, Status.CREATOR);
                TransferPayload payload = (TransferPayload) zzc.zza(data, TransferPayload.CREATOR);
                zzc.zzb(data);
                this.zzg(status, payload);
                return true;
            }
            case 4: {
                // Code 4 carries no arguments, so nothing is read before zze runs.
                this.zze();
                return true;
            }
            case 5: {
                Status status = (Status) zzc.zza(data, Status.CREATOR);
                zzc.zzb(data);
                this.zzd(status);
                return true;
            }
            case 6: {
                // createByteArray reads a length-prefixed array and returns null when the written
                // length was -1.
                byte[] bytes = data.createByteArray();
                zzc.zzb(data);
                this.zzb(bytes);
                return true;
            }
            case 7: {
                TransferDetails details = (TransferDetails) zzc.zza(data, TransferDetails.CREATOR);
                zzc.zzb(data);
                this.zzc(details);
                return true;
            }
            default:
                // Any other code returns false, marking the transaction as not handled.
                return false;
        }
    }
}
