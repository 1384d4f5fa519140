package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's request manager: the entry point (a) and the context (b) requests load in.
 */
public final class n_2 {

    public final b_2 a;

    public final Context b;

    public n_2(b_2 glide, Context context) {
        this.a = glide;
        this.b = context;
    }
}
