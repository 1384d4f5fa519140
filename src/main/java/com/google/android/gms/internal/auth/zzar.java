/*
 * Rebuilds zzaq objects from a parcel by reading tagged fields until the record's end position.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.f0(parcel);
        int version = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id. For example, a header whose low
            // half is 2 goes to the name reader.
            char c = (char) header;
            if (c == 1) {
                version = c_2.V(header, parcel);
            } else if (c != 2) {
                // Unknown ids are skipped rather than making the read fail.
                c_2.b0(header, parcel);
            } else {
                name = c_2.m(header, parcel);
            }
        }
        c_2.s(end, parcel);
        // If field 2 is missing, name stays null and reaches the null check in zzaq.
        return new zzaq(version, name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}
