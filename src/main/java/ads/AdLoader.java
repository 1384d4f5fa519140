package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * A screen's ads: a banner shown in the screen's container, and an interstitial shown once loaded.
 */
public final class AdLoader {

    public final Activity activity;
    public final LinearLayout container;
    public final AdView bannerAd;
    public final InterstitialAd interstitialAd;

    public AdLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
        String placement = activity.getClass().getSimpleName();
        this.bannerAd = new AdView(activity, placement + "_banner");
        this.interstitialAd = new InterstitialAd(activity, placement + "_interstitial");
    }

    /**
     * Puts the banner in the container and loads it; a screen without a container shows none.
     */
    public void loadBannerAd() {
        if (container != null) {
            container.addView(bannerAd);
            bannerAd.loadAd();
        }
    }

    public void loadInterstitialAd() {
        interstitialAd.loadAd();
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
