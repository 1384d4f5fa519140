package i3;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play services' client builders, one per kind. Kind 5 connects the telemetry
 * service; with no Play services process here, its client is the list where the service records
 * each telemetry item it is sent.
 */
public final class g_2 {

    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    public List<Object> a(Context context) {
        if (kind != 5) {
            throw new IllegalArgumentException("no client of kind " + kind);
        }
        return Collections.synchronizedList(new ArrayList<>());
    }
}
