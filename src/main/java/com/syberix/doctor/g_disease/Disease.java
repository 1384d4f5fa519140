/*
 * Disease-list screen: it shows pages from SymptomPagerAdapter in a ViewPager2 linked to tabs
 * through l_2 and a TabConfigurator of mode 10. The adapter is built here without the "word"
 * bundle that the symptom detail screen passes. Before that, it reads the same "data_xml" ad flags
 * as the other screens, but only BannerDisease and InterstitialDisease decide whether the loader's
 * banner and interstitial are kept and loaded. onDestroy releases whichever ad objects were kept.
 */
package com.syberix.doctor.g_disease;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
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
import symptom.SymptomPagerAdapter;

public class Disease extends q {
    Bundle bundle = new Bundle();
    /**
     * Null unless the matching flag in onCreate was true; onDestroy checks for that.
     */
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_disease);
        LinearLayout adContainer = findViewById(R.id.banner_container_diseasemain);
        AdLoader adLoader = new AdLoader(this, adContainer);
        // Flags are stored as text. A missing key reads as "true", so ads run by default, and only
        // "true" in any letter case parses to true; any other text turns the placement off.
        SharedPreferences sharedPreferences = this.getSharedPreferences("data_xml", Context.MODE_PRIVATE);
        Boolean bannerAdAllowed = Boolean.parseBoolean(sharedPreferences.getString("BannerMain", "true"));
        Boolean bannerAdAllowedBrandPharmacy = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyBrandwise", "true"));
        Boolean bannerAdAllowedGenericPharmacy = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyGenericwise", "true"));
        Boolean bannerAdAllowedBrandDrug = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugMain", "true"));
        Boolean bannerAdAllowedGenericDrug = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugIndividual", "true"));
        Boolean bannerAdAllowedSymptom = Boolean.parseBoolean(sharedPreferences.getString("BannerSymptoms", "true"));
        Boolean bannerAdAllowedDisease = Boolean.parseBoolean(sharedPreferences.getString("BannerDisease", "true"));
        Boolean bannerAdAllowedDiseaseIndividual = Boolean.parseBoolean(sharedPreferences.getString("BannerDiseaseIndividual", "true"));
        Boolean bannerAdAllowedPrescription = Boolean.parseBoolean(sharedPreferences.getString("BannerPrescription", "true"));
        Boolean bannerAdAllowedPrescriptionIndv = Boolean.parseBoolean(sharedPreferences.getString("BannerPrescriptionIndividual", "true"));
        Boolean doInterstitialAdMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialMain", "true"));
        Boolean doInterstitialAdPharmaBrand = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyBrandwise", "true"));
        Boolean doInterstitialAdPharmaGeneric= Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyGenericwise", "true"));
        Boolean doInterstitialAdDrugMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugMain", "true"));
        Boolean doInterstitialAdDrugIndv = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugIndividual", "true"));
        Boolean doInterstitialAdDssDengine = Boolean.parseBoolean(sharedPreferences.getString("InterstitialSymptoms", "true"));
        Boolean doInterstitialAdDiseaseMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDisease", "true"));
        Boolean doInterstitialAdDiseaseMainIndv = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDiseaseIndividual", "true"));
        Boolean doInterstitialAdPresMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescription", "true"));
        Boolean doInterstitialAdPresIndv = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescriptionIndividual", "true"));

        // InterstitialDisease alone gates the interstitial, and the field keeps the loader's ad so
        // onDestroy can release it.
        if (doInterstitialAdDiseaseMain){
            interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }

        // BannerDisease alone gates the banner on this screen.
        if(bannerAdAllowedDisease){
            bannerAd = adLoader.bannerAd;
            adLoader.loadBannerAd();
        }
        // This one-argument constructor, unlike the one in sym_dss_main, gets no bundle with a
        // "word" entry.
        SymptomPagerAdapter sectionsPagerAdapter = new SymptomPagerAdapter(this);
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        // Only one page on each side of the visible page is kept created, fewer than the three
        // used on the symptom detail tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabLayout);
        new l_2(tabs, viewPager, new TabConfigurator(this, 10))
                .a();
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only ads kept in onCreate are non-null here, so only those are destroyed.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
