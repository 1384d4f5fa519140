package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import request.ImageOptions;

/**
 * Stand-in for Glide's request builder: loads a drawable resource (w) with options (r) into an
 * image view (u), reusing the cached drawable for the same resource and signature.
 */
public final class m_2 {

    public final b_2 glide;

    public final n_2 manager;

    public final Class<?> type;

    public final Context D;

    private Integer resId;

    private ImageOptions options = new ImageOptions();

    public m_2(b_2 glide, n_2 manager, Class<?> type, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.type = type;
        this.D = context;
    }

    public m_2 w(Integer resId) {
        this.resId = resId;
        return this;
    }

    public m_2 r(ImageOptions options) {
        this.options = options;
        return this;
    }

    /**
     * This stub loads at once on the calling thread and uses only the options' signature, while
     * Glide loads in the background and applies its options.
     */
    public ImageView u(ImageView view) {
        List<Object> key = Arrays.asList(resId, options.signature);
        Drawable.ConstantState cached = glide.cache.get(key);
        Drawable drawable;
        if (cached != null) {
            drawable = cached.newDrawable(D.getResources());
        } else {
            drawable = D.getDrawable(resId);
            if (drawable.getConstantState() != null) {
                glide.cache.put(key, drawable.getConstantState());
            }
        }
        view.setImageDrawable(drawable);
        return view;
    }
}
