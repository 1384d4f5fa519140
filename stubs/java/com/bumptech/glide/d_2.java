package com.bumptech.glide;

import android.os.Parcel;

/**
 * Stand-in for Play services' safe-parcel writer (the code names it here). Each field is an int
 * header, the id in the low 16 bits and the size in the high 16 bits, or 0xFFFF there and the size
 * in the next int, followed by the field's data.
 */
public final class d_2 {

    private d_2() {
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Starts the object header; returns where its data starts, for Y. */
    public static int W(int id, Parcel parcel) {
        return begin(parcel, id);
    }

    /** Ends what started at start, writing its size. */
    public static void Y(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void I(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    /** A null string is left out, or written as an empty field when writeNull is set. */
    public static void R(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        Y(start, parcel);
    }
}
