package com.syberix.doctor.e_drug;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.widget.g3_2;

import com.syberix.doctor.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import e.q;

import ads.AdLoader;

import java.util.ArrayList;

import data.DatabaseHelper;

import search.SearchQueryListener;

import adapter.DrugAdapter;

/**
 * Searchable list of every generic name in the drugdetail table. Screenshots are blocked. Ads
 * follow the DrugMain flags only.
 */
public class drugdetail extends q {

    // Set Up Default Flag
    public static final int DEFAULT_FLAG = 0;

    // Set Up View
    public ListView drugListView;
    public DatabaseHelper database;
    public SearchView searchView;

    // Set Up Ad
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    /**
     * FLAG_SECURE is set before the content view, so the screen is never captured, even in
     * screenshots or the recent-apps preview.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Create drugdetail
        super.onCreate(savedInstanceState);

        // Apply flag
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Set Content View
        setContentView(R.layout.activity_drugdetail);

        // Link View
        drugListView = findViewById(R.id.drugdetail_listview);

        // Set Database
        database = DatabaseHelper.getInstance(this);

        // Search Button
        searchView = findViewById(R.id.drugdetail_searchbx);

        // Get Ad
        // Init
        LinearLayout bannerAdContainer = findViewById(R.id.banner_container_drugmain);
        // Same flag rule as the other screens: a missing key counts as on, and only a stored
        // "true", in any case, keeps an ad on.
        AdLoader adLoader = new AdLoader(this,bannerAdContainer);

        // Check If Banner Ad can be Run
        SharedPreferences sharedPreferences = getSharedPreferences("data_xml", Context.MODE_PRIVATE);

        // Set Default Value
        String defaultBannerValue = "true";
        String defaultInterstitialValue = "true";

        // Set Up Banner Ad
        boolean bannerDrugMainAd = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugMain", defaultBannerValue));

        // Set Up Interstitial Ad
        boolean interstitialDrugMainAd = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugMain", defaultInterstitialValue));

        // Initial Ad
        if (interstitialDrugMainAd){
            // Assigned only when enabled, so onDestroy destroys just the ads this screen took.
            this.interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }

        // Join Ad
        if (bannerDrugMainAd){
            this.bannerAd = adLoader.bannerAd;
            adLoader.loadBannerAd();
        }

        // Set Contents To fill The List View
        ArrayList<String> drugModel = database.queryList(" SELECT gen FROM drugdetail ");
        // The query has no WHERE or ORDER BY, so every row's gen is listed in whatever order
        // SQLite returns.
        DrugAdapter drugAdapter = new DrugAdapter(this, drugModel, 1);
        drugListView.setAdapter(drugAdapter);

        // What To Do After user finish entering all the keyword
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 2));

        // Define what a list item should do after user press it
        drugListView.setOnItemClickListener(new g3_2(this, 3));
    }

    /**
     * super runs first, then the ad objects are released. Null checks cover flags that were off at
     * creation.
     */
    @Override
    public final void onDestroy() {

        // Destroy
        super.onDestroy();

        // Clean Up
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
