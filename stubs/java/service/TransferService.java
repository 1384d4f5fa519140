package service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzb;
import com.google.android.gms.internal.auth.zzc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' account-transfer service interface.
 */
public interface TransferService extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService";

    String CALLBACKS = "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks";

    /**
     * Stand-in for the remote service (no Play services process here). Transaction 1 sets whether
     * transfer is enabled; 2 answers the callback it was sent (code 6) with the data held for the
     * name; 3 records the account and answers the callback (code 5) with success when transfer is
     * enabled, a failure status otherwise.
     */
    class Stub extends zzb {

        public boolean enabled;

        public final Map<String, byte[]> data = new HashMap<>();

        public final List<Account> accounts = new ArrayList<>();

        public Stub() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean zza(int code, Parcel in, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                enabled = in.readInt() != 0;
                zzc.zzb(in);
                return true;
            }
            if (code != 2 && code != 3) {
                return false;
            }
            IBinder callback = in.readStrongBinder();
            Parcel out = Parcel.obtain();
            out.writeInterfaceToken(CALLBACKS);
            if (code == 2) {
                out.writeByteArray(data.get(in.readString()));
            } else {
                accounts.add(zzc.zza(in, Account.CREATOR));
                zzc.zzd(out, enabled ? Status.i : new Status(10, "transfer is not enabled"));
            }
            zzc.zzb(in);
            try {
                callback.transact(code == 2 ? 6 : 5, out, null, FLAG_ONEWAY);
            } finally {
                out.recycle();
            }
            return true;
        }
    }
}
