package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Glide's entry point: one per application, holding the request manager retriever
 * {@link #i} and the memory cache of loaded drawables by model and signature.
 */
public final class b_2 {

    private static b_2 instance;

    public final Retriever i = new Retriever();

    final Map<List<Object>, Drawable.ConstantState> cache = new ConcurrentHashMap<>();

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Gives the request manager for a context. */
    public final class Retriever {

        public n_2 c(Context context) {
            return new n_2(b_2.this, context);
        }
    }
}
