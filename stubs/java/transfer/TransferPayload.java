package transfer;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;

/**
 * Stand-in for Play services' transferred account data (a).
 */
public final class TransferPayload extends BaseParcelable {

    public static final Parcelable.Creator<TransferPayload> CREATOR = new Parcelable.Creator<TransferPayload>() {
        @Override
        public TransferPayload createFromParcel(Parcel in) {
            return new TransferPayload(in.createByteArray());
        }

        @Override
        public TransferPayload[] newArray(int size) {
            return new TransferPayload[size];
        }
    };

    public final byte[] a;

    public TransferPayload(byte[] value) {
        this.a = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the bare byte array, with no field headers, unlike Play services'
        // SafeParcelWriter parcelables.
        dest.writeByteArray(a);
    }
}
