/*
 * Builds the tabbed pharmacy screen and loads its ads. onCreate sets up a ViewPager2 with
 * PagerAdapter, ties it to the TabLayout through l_2, then reads two ad switches from the data_xml
 * preferences and loads the interstitial and banner through one AdLoader. Each ad object is kept
 * in a field only when its switch is on, so onDestroy frees just those.
 */
package com.syberix.doctor.d_pharmacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import tabs.TabConfigurator;

import com.syberix.doctor.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import e.q;

import ads.AdLoader;

import k5.l_2;

import pager.PagerAdapter;

public class pharmacy extends q {

    // Ad
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Create pharmacy.java
        super.onCreate(savedInstanceState);

        // Set Content View
        setContentView(R.layout.activity_pharmacy);

		// Set Fragment In Outer Page
        // Get View
        PagerAdapter pagerAdapter = new PagerAdapter(this);
        // With the offscreen limit of 2 set below, up to two pages on each side of the current one
        // stay created instead of being rebuilt when nearby tabs are selected.
        ViewPager2 viewPager = findViewById(R.id.view_pager1);

        // Set Offscreen Page Limit
        viewPager.setOffscreenPageLimit(2);

        // Set Adapter
        viewPager.setAdapter(pagerAdapter);

        // Init
        TabLayout tabLayout = findViewById(R.id.tabLayout1);

        // Link Tabs With Pager
        new l_2(tabLayout, viewPager, new TabConfigurator(this, 8))
                .a();

        // Get Ad
        // Init
        LinearLayout bannerAdContainer = findViewById(R.id.banner_container_pharmacy);
        AdLoader adLoader = new AdLoader(this,bannerAdContainer);
        // The switches are stored as strings; Boolean.parseBoolean gives true only for "true" in
        // any letter case, so a missing key (default "true") shows the ad and any other value,
        // such as "yes" or "1", turns it off.
        SharedPreferences sharedPreferences = getSharedPreferences("data_xml", Context.MODE_PRIVATE);

        // Set Default Value
        String defaultBannerValue = "true";
        String defaultInterstitialValue = "true";

        // Set Up Banner Ad
        boolean bannerPharmacyBrandwiseAd = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyBrandwise", defaultBannerValue));

        // Set Up Interstitial Ad
        boolean interstitialPharmacyBrandwiseAd = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyBrandwise", defaultInterstitialValue));

        // Initial Ad
        if (interstitialPharmacyBrandwiseAd){
            // The ad object is copied into its field only when its switch is on; otherwise the
            // field stays null, which is what onDestroy tests.
            this.interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }

        if (bannerPharmacyBrandwiseAd){
            this.bannerAd = adLoader.bannerAd;
            adLoader.loadBannerAd();
        }
    }

    @Override
    public final void onDestroy() {

        // Destroy
        super.onDestroy();

        // Clean Up
        if (this.bannerAd != null) {
            bannerAd.destroy();
        }

        // Each ad is checked for null because a disabled ad was never stored in its field.
        if (this.interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
