/*
 * Checks account-transfer calls against a fake TransferService stub and against a dead binder. It
 * also covers the dispatch of callback transactions by code, the throwing defaults of zzan and the
 * parcel form of zzaq. Results of the client calls reach the test through a callback that appends
 * to results in the order the calls run. Indexes 0, 1 and 2 therefore match the three calls in
 * runCalls.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.Parcelable;
import com.bumptech.glide.d_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.s_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import service.TransferService;
import transfer.TransferDetails;
import transfer.TransferInfo;
import transfer.TransferPayload;

@RunWith(RobolectricTestRunner.class)
public class AccountTransferTest {

    private final List<s_2> results = new ArrayList<>();

    private void runCalls(zzam client, Account account) {
        // The three calls run in turn on one client with the arguments true, "acct" and the
        // account, each passing results::add as its result callback.
        new zzac(null, null, results::add, true).execute(client);
        new zzae(null, null, results::add, "acct").execute(client);
        new zzag(null, null, results::add, account).execute(client);
    }

    @Test
    public void callsSendTheirArgumentsAndResultsReachTheCallback() {
        TransferService.Stub service = new TransferService.Stub();
        // The stub answers a read of "acct" with these bytes, which reappear in the second result.
        service.data.put("acct", new byte[] {1, 2});
        Account account = new Account("a@b.c", "com.example");
        runCalls(new zzam(service), account);
        assertTrue(service.enabled);
        assertEquals(List.of(account), service.accounts);
        assertTrue(((zzaj) results.get(0)).zza.h());
        assertArrayEquals(new byte[] {1, 2}, ((zzai) results.get(1)).zzb);
        assertTrue(((zzak) results.get(2)).zza.h());
    }

    @Test
    public void callsToADeadServiceGetTheirFailedResults() {
        // A binder whose every transaction throws DeadObjectException still yields one result per
        // call. Each carries a status whose h() is false, and the read also carries null bytes.
        runCalls(new zzam(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws DeadObjectException {
                throw new DeadObjectException();
            }
        }), null);
        assertFalse(((zzaj) results.get(0)).zza.h());
        assertFalse(results.get(1).getStatus().h());
        assertNull(((zzai) results.get(1)).zzb);
        assertFalse(((zzak) results.get(2)).zza.h());
    }

    @Test
    public void callbacksDispatchCodesOneToSevenAndRefuseOthers() throws Exception {
        List<String> calls = new ArrayList<>();
        zzas callbacks = new zzas() {
            public void zzh(Status s) { calls.add("h" + s.code); }
            public void zzf(Status s, TransferInfo d) { calls.add("f" + s.code + d.a); }
            public void zzg(Status s, TransferPayload d) { calls.add("g" + s.code + new String(d.a)); }
            public void zze() { calls.add("e"); }
            public void zzd(Status s) { calls.add("d" + s.code); }
            public void zzb(byte[] b) { calls.add("b" + new String(b)); }
            public void zzc(TransferDetails d) { calls.add("c" + d.a); }
        };
        for (int code = 1; code <= 8; code++) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(TransferService.CALLBACKS);
            // Each code gets the data its callback reads: a status for 1, 2, 3 and 5, a parcelable
            // for 2, 3 and 7, and a byte array for 6.
            if (code <= 3 || code == 5) {
                zzc.zzd(data, new Status(3, null));
            }
            Parcelable extra = code == 2 ? new TransferInfo("x") : code == 3 ? new TransferPayload("x".getBytes())
                    : code == 7 ? new TransferDetails("x") : null;
            if (extra != null) {
                zzc.zzd(data, extra);
            }
            if (code == 6) {
                data.writeByteArray("x".getBytes());
            }
            // transact returns true for codes 1 to 7 and false for 8, which no callback takes.
            assertEquals(code <= 7, callbacks.transact(code, data, null, 0));
        }
        // The recorded order maps codes 1 to 7 onto zzh, zzf, zzg, zze, zzd, zzb and zzc, with
        // each status-carrying call showing code 3.
        assertEquals(List.of("h3", "f3x", "g3x", "e", "d3", "bx", "cx"), calls);
    }

    @Test
    public void baseCallbacksAllThrow() {
        zzan callbacks = new zzan();
        List<Runnable> calls = List.of(() -> callbacks.zzh(Status.i), () -> callbacks.zzf(Status.i, null),
                () -> callbacks.zzg(Status.i, null), callbacks::zze, () -> callbacks.zzd(Status.i),
                () -> callbacks.zzb(null), () -> callbacks.zzc(null));
        for (Runnable call : calls) {
            assertThrows(UnsupportedOperationException.class, call::run);
        }
    }

    @Test
    public void nameSurvivesAParcelRoundTripSkippingUnknownFields() {
        Parcel parcel = Parcel.obtain();
        new zzaq("acct").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("acct", zzaq.CREATOR.createFromParcel(parcel).zzb);

        parcel = Parcel.obtain();
        // Builds a parcel by hand with the d_2 helpers, placing an unknown field 9 between fields
        // 1 and 2 to show that reading skips it.
        int start = d_2.W(20293, parcel);
        d_2.I(parcel, 1, 7);
        d_2.I(parcel, 9, 42);
        d_2.R(parcel, 2, "other", false);
        d_2.Y(start, parcel);
        parcel.setDataPosition(0);
        zzaq read = zzaq.CREATOR.createFromParcel(parcel);
        assertEquals("other", read.zzb);
        // The name comes from field 2, and zza reads as 1 although field 1 carries 7.
        assertEquals(1, read.zza);

        Parcel noName = Parcel.obtain();
        start = d_2.W(20293, noName);
        d_2.I(noName, 1, 1);
        d_2.Y(start, noName);
        noName.setDataPosition(0);
        // Without field 2 there is no name, and creating zzaq fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> zzaq.CREATOR.createFromParcel(noName));
    }
}
