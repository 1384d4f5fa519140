package transfer;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * Stand-in for Play services' transfer info about the device (a).
 */
public final class TransferInfo extends BaseParcelable {

    public static final Parcelable.Creator<TransferInfo> CREATOR = new Parcelable.Creator<TransferInfo>() {
        @Override
        public TransferInfo createFromParcel(Parcel in) {
            return new TransferInfo(in.readString());
        }

        @Override
        public TransferInfo[] newArray(int size) {
            return new TransferInfo[size];
        }
    };

    public final String a;

    public TransferInfo(String value) {
        this.a = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the bare string, with no field headers, unlike Play services'
        // SafeParcelWriter parcelables.
        dest.writeString(a);
    }
}
