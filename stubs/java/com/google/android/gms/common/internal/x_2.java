package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' telemetry logging options; b is the default.
 */
public final class x_2 {

    public static final x_2 b = new x_2();
}
