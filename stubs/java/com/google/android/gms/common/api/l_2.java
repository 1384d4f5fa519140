package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' API entry point: builds the API's client when made, and runs each
 * call against that client, the call completing the Task it is given.
 */
public class l_2 {

    public final Context context;

    public final i_2 api;

    public final x_2 options;

    public final k_2 settings;

    public final Object client;

    public l_2(Context context, i_2 api, x_2 options, k_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
        this.client = api.b.a(context);
    }

    public Task doBestEffortWrite(v_2 call) {
        Task task = new Task();
        try {
            call.d.accept(client, task);
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
