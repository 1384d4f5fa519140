package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' Status: a result code (0 or less is success) and its message.
 */
public final class Status implements Parcelable {

    public static final Status i = new Status(0, null);

    public static final Status k = new Status(8, "internal error");

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int code;

    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean h() {
        return code <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the code and message go into the parcel, whereas Play services' Status also carries
        // a resolution PendingIntent and a connection result.
        dest.writeInt(code);
        dest.writeString(message);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", message=" + message + "}";
    }
}
