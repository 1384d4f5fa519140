/*
 * Symptom browser screen. onCreate lists every distinct sym value from the database, shows 18
 * named groups with icons, and attaches listeners to the search box and to both lists. It reads
 * the ad flags from the "data_xml" preferences. It keeps and loads the loader's interstitial and
 * banner only when InterstitialSymptoms and BannerSymptoms parse as true. onDestroy releases
 * whichever ad was kept, and onRestart takes focus away from the search box.
 */
package com.syberix.doctor.f_symptom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.syberix.doctor.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import e.q;
import ads.AdLoader;
import data.DatabaseHelper;
import ui.list.ColorBandAdapter;
import ui.list.SearchLongClickListener;
import ui.list.SymptomItemClickListener;
import search.SearchQueryListener;
import adapter.DrugAdapter;

import java.util.ArrayList;

public class sym_main extends q {

    public static final int NONE = 0;

    /**
     * Both ad fields stay null unless their flag in onCreate parses as true.
     */
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    public DatabaseHelper database;
    public ListView symptomList;
    public SearchView searchView;
    public ListView groupList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes Android treat the window content as secure, which blocks screenshots
        // and keeps it off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_symptom);
        searchView = findViewById(R.id.sym_searchbx);
        groupList = findViewById(R.id.sym_grouplist);
        symptomList = findViewById(R.id.sym_listview);
        database = DatabaseHelper.getInstance(this);
        LinearLayout adContainer = findViewById(R.id.banner_container_symmain);
        AdLoader adLoader = new AdLoader(this, adContainer);
        // Ad placements are switched on and off per screen through "true"/"false" strings
        SharedPreferences sharedPreferences = this.getSharedPreferences("data_xml", Context.MODE_PRIVATE);
        // getString falls back to "true" when a key is absent, so ads run by default. parseBoolean
        // gives true only for "true" in any letter case, so any other stored text, "1" or "yes"
        // included, turns a placement off.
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

        // Only the symptom-screen flags are checked: InterstitialSymptoms gates the interstitial
        // and BannerSymptoms the banner. Each field keeps the loader's ad object so onDestroy can
        // release it.
        if (doInterstitialAdDssDengine){
            interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }

        if(bannerAdAllowedSymptom){
            bannerAd = adLoader.bannerAd;
            adLoader.loadBannerAd();
        }
        // DISTINCT collapses repeated sym values, so each symptom name appears once in the list
        // even when many rows share it.
        ArrayList<String> symptomsArray = database.queryList("SELECT DISTINCT sym FROM sym");
        DrugAdapter adapter = new DrugAdapter(this, symptomsArray, 2);
        symptomList.setAdapter(adapter);

        // groups and icons are parallel: entry n of one goes with entry n of the other. Both
        // must keep the same length (18) and the same order.
        String[] groups = {"all", "systemic", "cns", "face", "eye", "ear", "nose", "mouth", "neck", "chest", "cvs", "abdomen", "urinary", "pelvic", "breast", "genital", "muscle-bone", "skin"};
        int[] icons = {R.drawable.all, R.drawable.systemic, R.drawable.cns, R.drawable.e, R.drawable.eye, R.drawable.ear, R.drawable.h, R.drawable.mouth, R.drawable.i, R.drawable.resp, R.drawable.cardiac, R.drawable.o, R.drawable.kidney, R.drawable.s, R.drawable.breast, R.drawable.genital, R.drawable.ortho, R.drawable.skin};
        ColorBandAdapter groupAdapter = new ColorBandAdapter(this, groups, icons);
        groupList.setAdapter(groupAdapter);
        // Both lists use the same click listener class. The second argument, 0 for the group list
        // and 1 for the symptom list, is the only thing that tells the two uses apart.
        groupList.setOnItemClickListener(new SymptomItemClickListener(this, 0));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 3));
        symptomList.setOnItemClickListener(new SymptomItemClickListener(this, 1));
        symptomList.setOnItemLongClickListener(new SearchLongClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // An ad whose flag was off was never assigned, hence the null checks.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The search box no longer holds focus when the user comes back to this screen from
        // another one.
        searchView.clearFocus();
    }

}
