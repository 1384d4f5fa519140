package transfer;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * Stand-in for Play services' details of a pending transfer step (a).
 */
public final class TransferDetails extends BaseParcelable {

    public static final Parcelable.Creator<TransferDetails> CREATOR = new Parcelable.Creator<TransferDetails>() {
        @Override
        public TransferDetails createFromParcel(Parcel in) {
            return new TransferDetails(in.readString());
        }

        @Override
        public TransferDetails[] newArray(int size) {
            return new TransferDetails[size];
        }
    };

    public final String a;

    public TransferDetails(String value) {
        this.a = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the bare string, with no field headers, unlike Play services'
        // SafeParcelWriter parcelables.
        dest.writeString(a);
    }
}
