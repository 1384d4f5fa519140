package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' signed-in account: its e-mail (d) and ID token (c).
 */
public final class GoogleSignInAccount implements Parcelable {

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR =
            new Parcelable.Creator<GoogleSignInAccount>() {
                @Override
                public GoogleSignInAccount createFromParcel(Parcel in) {
                    return new GoogleSignInAccount(in.readString(), in.readString());
                }

                @Override
                public GoogleSignInAccount[] newArray(int size) {
                    return new GoogleSignInAccount[size];
                }
            };

    public final String d;

    public final String c;

    public GoogleSignInAccount(String email, String idToken) {
        this.d = email;
        this.c = idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the e-mail and ID token are written, as two plain strings, whereas Play services'
        // account parcels many more fields, among them the account ID, display name and granted
        // scopes.
        dest.writeString(d);
        dest.writeString(c);
    }
}
