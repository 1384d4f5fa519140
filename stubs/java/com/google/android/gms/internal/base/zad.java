package com.google.android.gms.internal.base;

import s3.d_2;

/**
 * Stand-in for Play services' feature list: zaa is the client telemetry feature.
 */
public final class zad {

    public static final d_2 zaa = new d_2("CLIENT_TELEMETRY", 1L);
}
