/*
 * Sends client telemetry through a client bound to the "ClientTelemetry.API" descriptor, which the
 * static block builds once, when the class loads, from a factory made with argument 5 and a new
 * key. sendTelemetry wraps the data in a TabConfigurator with argument 13 and puts zad.zaa in the
 * builder's one-element array e. It then sets c to false and returns the Task from
 * doBestEffortWrite on the built request.
 */
package app.telemetry;

import android.content.Context;

import tabs.TabConfigurator;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.internal.w_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.internal.base.zad;
import com.google.android.gms.tasks.Task;

import i3.g_2;

import s3.d_2;

public final class TelemetryClient extends l_2 {

    public static final i_2 telemetryApi;

    static {
        h_2 clientKey = new h_2();
        g_2 factory = new g_2(5);

        telemetryApi = new i_2("ClientTelemetry.API", factory, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, telemetryApi, x_2.b, k_2.c);
    }

    public final Task sendTelemetry(w_2 data) {
        v_2 builder = new v_2();
        builder.e = new d_2[]{zad.zaa};
        builder.c = false;
        builder.d = new TabConfigurator(data, 13);
        return doBestEffortWrite(builder.a());
    }
}
