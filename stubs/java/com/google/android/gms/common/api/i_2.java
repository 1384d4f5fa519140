package com.google.android.gms.common.api;

import i3.g_2;

/**
 * Stand-in for Play services' API description: its name (a), the builder of its client (b) and
 * its client key (c).
 */
public final class i_2 {

    public final String a;

    public final g_2 b;

    public final h_2 c;

    public i_2(String name, g_2 builder, h_2 key) {
        this.a = name;
        this.b = builder;
        this.c = key;
    }
}
