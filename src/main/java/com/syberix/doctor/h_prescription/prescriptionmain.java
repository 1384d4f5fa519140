/*
 * Lists the distinct disease names from the prescription table, sorted ascending, through a
 * DrugAdapter, with a search view wired to a SearchQueryListener. It also reads ad switches from
 * the data_xml preferences. It loads a banner and an interstitial through an AdLoader only when
 * their prescription switches are on, and onDestroy frees whichever of the two was assigned.
 */
package com.syberix.doctor.h_prescription;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.syberix.doctor.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import base.BaseActivity;

import ads.AdLoader;

import java.util.ArrayList;

import data.DatabaseHelper;

import search.SearchQueryListener;

import adapter.DrugAdapter;

public class prescriptionmain extends BaseActivity {

    public SearchView searchView;
    public ListView listView;
    public DatabaseHelper db;

    public ArrayList diseases;
    public static final int defaultMode = 0;

    // ads
    public AdView adView;
    /**
     * Stays null unless the InterstitialPrescription switch is on; adView likewise stays null
     * unless BannerPrescription is on.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing FLAG_SECURE as both flags and mask stops screenshots and hides the window's
        // content in the recent-apps view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_prescriptionmain);

        searchView = findViewById(R.id.presmain_search);
        listView = findViewById(R.id.prescmain_list);

        db = DatabaseHelper.getInstance(this);

        // DISTINCT gives each disease once even when many prescription rows share it.
        diseases = db.queryList("SELECT DISTINCT disease from prescription ORDER by disease asc");

        DrugAdapter defDrugAdapter = new DrugAdapter(this, diseases, 4);
        listView.setAdapter(defDrugAdapter);

        // ads
        LinearLayout adContainer = findViewById(R.id.banner_container_prescmain);
        AdLoader adLoader = new AdLoader(this, adContainer);
        // Each switch is stored as a string. A missing key reads as "true", and
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a stored "yes" or
        // "1" turns that ad off.
        SharedPreferences sharedPreferences = getSharedPreferences("data_xml", MODE_PRIVATE);
        boolean smartMain = Boolean.parseBoolean(sharedPreferences.getString("BannerMain", "true"));
        boolean smartBrandwise = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyBrandwise", "true"));
        boolean smartGenericwise = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyGenericwise", "true"));
        boolean smartDrugMain = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugMain", "true"));
        boolean smartDrugIndividual = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugIndividual", "true"));
        boolean smartSymptoms = Boolean.parseBoolean(sharedPreferences.getString("BannerSymptoms", "true"));
        boolean smartDisease = Boolean.parseBoolean(sharedPreferences.getString("BannerDisease", "true"));
        boolean smartDiseaseIndividual = Boolean.parseBoolean(sharedPreferences.getString("BannerDiseaseIndividual", "true"));
        boolean smartPrescription= Boolean.parseBoolean(sharedPreferences.getString("BannerPrescription", "true"));
        boolean smartPrescriptionIndividual= Boolean.parseBoolean(sharedPreferences.getString("BannerPrescriptionIndividual", "true"));

        boolean interstitialMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialMain", "true"));
        boolean interstitialBrandwise = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyBrandwise", "true"));
        boolean interstitialGenericwise = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyGenericwise", "true"));
        boolean interstitialDrugMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugMain", "true"));
        boolean interstitialDrugIndividual = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugIndividual", "true"));
        boolean interstitialSymptoms = Boolean.parseBoolean(sharedPreferences.getString("InterstitialSymptoms", "true"));
        boolean interstitialDisease = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDisease", "true"));
        boolean interstitialDiseaseIndividual = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDiseaseIndividual", "true"));
        boolean interstitialPrescription = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescription", "true"));
        boolean interstitialPrescriptionIndividual = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescriptionIndividual", "true"));

        // The interstitial is taken from the loader before loading, so onDestroy can destroy it
        // later.
        if (interstitialPrescription){
            interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }
        if (smartPrescription){
            adView = adLoader.bannerAd;
            adLoader.loadBannerAd();
        }

        // The search listener is attached last, after the list already has its adapter.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 5));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null checks are needed because either ad field stays null when its switch was off.
        if (adView != null){
            adView.destroy();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
    }

}
