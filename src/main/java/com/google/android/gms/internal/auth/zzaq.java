/*
 * A parcelable that holds one required name and a version field, written as a two-field record
 * that zzar reads back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;

import util.Checks;

import parcel.BaseParcelable;

public final class zzaq extends BaseParcelable {

    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();

    final int zza;

    public final String zzb;

    public zzaq(String name) {
        this(1, name);
    }

    public zzaq(int version, String name) {
        // The version argument is ignored: zza is always 1, whatever value zzar read from the
        // parcel.
        this.zza = 1;
        Checks.checkNotNull(name);
        this.zzb = name;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = d_2.W(20293, dest);
        // Field ids 1 and 2 must match the ids that zzar checks when it rebuilds the object.
        d_2.I(dest, 1, this.zza);
        d_2.R(dest, 2, this.zzb, false);
        d_2.Y(start, dest);
    }
}
