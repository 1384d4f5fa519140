package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

/**
 * Stand-in for Play services' API call base: execute runs the call against a client; a call that
 * fails there gets the failed result it builds. The result set reaches the result callback.
 */
public abstract class d_2 {

    public final i_2 api;

    public final o_2 callback;

    public s_2 result;

    protected d_2(i_2 api, o_2 callback) {
        this.api = api;
        this.callback = callback;
    }

    public abstract void doExecute(b_2 client);

    public abstract s_2 createFailedResult(Status status);

    public final void execute(b_2 client) {
        try {
            doExecute(client);
        } catch (RuntimeException e) {
            setResult(createFailedResult(new Status(8, String.valueOf(e.getMessage()))));
        }
    }

    public final void setResult(s_2 result) {
        if (this.result != null) {
            throw new IllegalStateException("Result already set");
        }
        this.result = result;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
