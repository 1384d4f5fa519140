package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for Audience Network's full-screen ad (no network): loading fetches nothing and makes
 * it ready; showing a ready ad opens a plain grey box that a tap or Back closes.
 */
public class InterstitialAd {

    public final Context context;

    public final String placementId;

    private boolean loaded;

    private Dialog dialog;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return true;
    }

    public void destroy() {
        loaded = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
