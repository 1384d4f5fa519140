/*
 * Bad input here throws BadParcelableException, while Play services' own reader throws its
 * SafeParcelReader.ParseException, a RuntimeException, so catch clauses written for that type
 * won't match this stub.
 */
package com.bumptech.glide;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Stand-in for Play services' safe-parcel reader (the code names it here), reading what
 * {@link d_2} writes.
 */
public final class c_2 {

    private c_2() {
    }

    private static int size(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header; returns where the object ends. */
    public static int f0(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int V(int header, Parcel parcel) {
        int size = size(header, parcel);
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    public static String m(int header, Parcel parcel) {
        int size = size(header, parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips a field the reader does not know. */
    public static void b0(int header, Parcel parcel) {
        parcel.setDataPosition(parcel.dataPosition() + size(header, parcel));
    }

    public static void s(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
