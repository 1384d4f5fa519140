package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Audience Network's banner (no network): loading fetches nothing and shows the
 * banner as a plain grey box in its container; destroying takes it out.
 */
public class AdView extends View {

    public final String placementId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
        setVisibility(GONE);
    }

    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        setVisibility(VISIBLE);
    }

    /** As tall as the banner (its minimum height), not as the space left in its container. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(getSuggestedMinimumHeight(), heightSpec));
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
