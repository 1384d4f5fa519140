package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.Task;

import java.util.function.BiConsumer;

import s3.d_2;

/**
 * Stand-in for Play services' call builder: the features the call needs (e), whether missing
 * ones are resolved (c) and the call itself (d), run with the client and the Task to complete.
 */
public final class v_2 {

    public d_2[] e;

    public boolean c = true;

    public BiConsumer<Object, Task> d;

    public v_2 a() {
        if (d == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}
