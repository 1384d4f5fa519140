package com.google.android.gms.common.internal;

import java.util.List;

/**
 * Stand-in for Play services' telemetry data: a version (a) and the logged items (b).
 */
public final class w_2 {

    public final int a;

    public final List<Object> b;

    public w_2(int version, List<Object> items) {
        this.a = version;
        this.b = items;
    }
}
